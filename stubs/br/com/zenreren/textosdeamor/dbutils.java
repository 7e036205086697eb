// Replacement of the database utilities code module (outside code that can't be had): copies databases from assets and reads/writes records.
package br.com.zenreren.textosdeamor;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

public class dbutils {
    static SQLiteDatabase db(SQL sql) {
        return (SQLiteDatabase) sql.getObject();
    }

    /** Copies the database file name from the assets to the internal folder unless it is there already; returns that folder. */
    public static String _copydbfromassets(BA ba, String name) {
        String dir = File.getDirInternal();
        java.io.File target = new java.io.File(dir, name);
        if (!target.exists()) {
            try (InputStream in = BA.applicationContext.getAssets().open(name);
                 OutputStream out = new FileOutputStream(target)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; )
                    out.write(buf, 0, n);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return dir;
    }

    /** The version kept in the table DBVersion; a database without that table gets it, at version 1. */
    public static int _getdbversion(BA ba, SQL sql) {
        SQLiteDatabase d = db(sql);
        Cursor c = d.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{"DBVersion"});
        boolean exists = c.moveToFirst();
        c.close();
        if (!exists) {
            _setdbversion(ba, sql, 1);
            return 1;
        }
        c = d.rawQuery("SELECT version FROM DBVersion", null);
        int version = c.moveToFirst() ? c.getInt(0) : 1;
        c.close();
        return version;
    }

    public static void _setdbversion(BA ba, SQL sql, int version) {
        SQLiteDatabase d = db(sql);
        d.execSQL("CREATE TABLE IF NOT EXISTS DBVersion (version INTEGER)");
        d.execSQL("DELETE FROM DBVersion");
        d.execSQL("INSERT INTO DBVersion VALUES (?)", new Object[]{version});
    }

    /** The first row of query (args may be null) as a map of lower-case column name to text; uninitialized when no row. */
    public static Map _executemap(BA ba, SQL sql, String query, String[] args) {
        Cursor c = db(sql).rawQuery(query, args);
        Map m = new Map();
        try {
            if (c.moveToFirst()) {
                m.Initialize();
                java.util.Map<Object, Object> raw = (java.util.Map<Object, Object>) m.getObject();
                for (int i = 0; i < c.getColumnCount(); i++)
                    raw.put(c.getColumnName(i).toLowerCase(), c.getString(i));
            }
        } finally {
            c.close();
        }
        return m;
    }

    /** Sets the fields of the records of table whose columns equal the values in where. */
    public static void _updaterecord2(BA ba, SQL sql, String table, Map fields, Map where) {
        ArrayList<Object> args = new ArrayList<Object>();
        StringBuilder sb = new StringBuilder("UPDATE [").append(table).append("] SET ");
        int i = 0;
        for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) fields.getObject()).entrySet()) {
            sb.append(i++ > 0 ? ", [" : "[").append(e.getKey()).append("] = ?");
            args.add(e.getValue());
        }
        sb.append(whereClause(where, args));
        db(sql).execSQL(sb.toString(), args.toArray());
    }

    /** Deletes the records of table whose columns equal the values in where. */
    public static void _deleterecord(BA ba, SQL sql, String table, Map where) {
        ArrayList<Object> args = new ArrayList<Object>();
        String w = whereClause(where, args);
        db(sql).execSQL("DELETE FROM [" + table + "]" + w, args.toArray());
    }

    private static String whereClause(Map where, ArrayList<Object> args) {
        StringBuilder sb = new StringBuilder(" WHERE ");
        int i = 0;
        for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) where.getObject()).entrySet()) {
            sb.append(i++ > 0 ? " AND [" : "[").append(e.getKey()).append("] = ?");
            args.add(e.getValue());
        }
        return sb.toString();
    }
}
