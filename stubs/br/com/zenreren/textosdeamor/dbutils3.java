// Replacement of the second database utilities code module (outside code that can't be had): counts records and inserts maps as records.
package br.com.zenreren.textosdeamor;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class dbutils3 {
    /** The number of records of table; where is the caller's own clause ("WHERE ...") or "". */
    public static int _countrecords(BA ba, SQL sql, String table, String where) {
        Cursor c = dbutils.db(sql).rawQuery("SELECT COUNT(*) FROM [" + table + "] " + where, null);
        try {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            c.close();
        }
    }

    /** Inserts the map (column name to value) as a record of table; returns the new row id. */
    public static int _insertrecord(BA ba, SQL sql, String table, Map record) {
        ArrayList<Object> args = new ArrayList<Object>();
        StringBuilder cols = new StringBuilder(), marks = new StringBuilder();
        for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) record.getObject()).entrySet()) {
            cols.append(cols.length() > 0 ? ", [" : "[").append(e.getKey()).append(']');
            marks.append(marks.length() > 0 ? ", ?" : "?");
            args.add(e.getValue());
        }
        SQLiteDatabase d = dbutils.db(sql);
        d.execSQL("INSERT INTO [" + table + "] (" + cols + ") VALUES (" + marks + ")", args.toArray());
        Cursor c = d.rawQuery("SELECT last_insert_rowid()", null);
        try {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            c.close();
        }
    }
}
