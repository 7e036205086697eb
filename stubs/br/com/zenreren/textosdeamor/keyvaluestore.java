// Replacement of the key-value store class (outside code that can't be had): values kept serialised in an SQLite table.
package br.com.zenreren.textosdeamor;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Each value is written with java.io.ObjectOutputStream as a plain Java value (String, numbers, Boolean,
 * java.util lists and maps); List and Map wrappers are stored as the lists and maps they hold and come back
 * wrapped again.
 */
public class keyvaluestore extends B4AClass.ImplB4AClass {
    private SQLiteDatabase db;

    /** Opens (or creates) the store in the file dir/file. */
    public void _initialize(BA _ba, String dir, String file) {
        ba = new BA(_ba, this, null, "br.com.zenreren.textosdeamor.keyvaluestore");
        db = SQLiteDatabase.openOrCreateDatabase(new java.io.File(dir, file), null);
        db.execSQL("CREATE TABLE IF NOT EXISTS main (key TEXT PRIMARY KEY, value BLOB)");
    }

    public void _put(String key, Object value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(toPlain(value));
            out.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        ContentValues row = new ContentValues();
        row.put("key", key);
        row.put("value", bytes.toByteArray());
        db.insertWithOnConflict("main", null, row, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The value of key, or defaultValue when the store has no such key. */
    public Object _getdefault(String key, Object defaultValue) {
        Cursor c = db.rawQuery("SELECT value FROM main WHERE key = ?", new String[]{key});
        try {
            if (!c.moveToFirst())
                return defaultValue;
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(c.getBlob(0)));
            return fromPlain(in.readObject());
        } catch (IOException | ClassNotFoundException e) {
            throw new RuntimeException(e);
        } finally {
            c.close();
        }
    }

    /** Wrappers become the values they hold; lists and maps become ArrayList/LinkedHashMap of plain values. */
    private static Object toPlain(Object v) {
        if (v instanceof AbsObjectWrapper)
            v = ((AbsObjectWrapper<?>) v).getObjectOrNull();
        if (v instanceof java.util.List) {
            ArrayList<Object> l = new ArrayList<Object>();
            for (Object o : (java.util.List<?>) v)
                l.add(toPlain(o));
            return l;
        }
        if (v instanceof java.util.Map) {
            LinkedHashMap<Object, Object> m = new LinkedHashMap<Object, Object>();
            for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) v).entrySet())
                m.put(toPlain(e.getKey()), toPlain(e.getValue()));
            return m;
        }
        return v;
    }

    private static Object fromPlain(Object v) {
        if (v instanceof java.util.List) {
            List l = new List();
            l.Initialize();
            l.getObject().addAll((java.util.List<?>) v);
            return l;
        }
        if (v instanceof java.util.Map) {
            Map m = new Map();
            m.Initialize();
            ((java.util.Map<Object, Object>) m.getObject()).putAll((java.util.Map<?, ?>) v);
            return m;
        }
        return v;
    }
}
