// Replacement of the runtime's SQL library (outside code that can't be had): an SQLite database through android.database.sqlite.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SQL extends AbsObjectWrapper<SQLiteDatabase> {

    /** Opens (or, when createIfNecessary, creates) the database file dir/fileName. */
    public void Initialize(String dir, String fileName, boolean createIfNecessary) {
        int flags = SQLiteDatabase.OPEN_READWRITE | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0);
        setObject(SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).toString(), null, flags));
    }

    public void ExecNonQuery(String sql) {
        getObject().execSQL(sql);
    }

    /** Runs sql with the list's items bound to its ? parameters. */
    public void ExecNonQuery2(String sql, List args) {
        getObject().execSQL(sql, args.getObject().toArray());
    }

    public ResultSetWrapper ExecQuery(String sql) {
        return ExecQuery2(sql, null);
    }

    public ResultSetWrapper ExecQuery2(String sql, String[] args) {
        ResultSetWrapper rs = new ResultSetWrapper();
        rs.setObject(getObject().rawQuery(sql, args));
        return rs;
    }

    /** The first column of the first row, or null when there is no row. */
    public String ExecQuerySingleResult(String sql) {
        return ExecQuerySingleResult2(sql, null);
    }

    public String ExecQuerySingleResult2(String sql, String[] args) {
        Cursor c = getObject().rawQuery(sql, args);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    /**
     * Runs the query on the main looper after the caller has set up its wait, then raises
     * eventName_QueryComplete (Success As Boolean, Crsr As ResultSet) from the returned object.
     */
    public Object ExecQueryAsync(final BA ba, final String eventName, final String sql, final List args) {
        final Object sender = new Object();
        BA.post(new Runnable() {
            public void run() {
                String[] values = null;
                if (args != null && args.IsInitialized()) {
                    values = new String[args.getSize()];
                    for (int i = 0; i < values.length; i++)
                        values[i] = BA.ObjectToString(args.Get(i));
                }
                ResultSetWrapper rs;
                boolean success;
                try {
                    rs = ExecQuery2(sql, values);
                    success = true;
                } catch (RuntimeException e) {
                    ba.setLastException(e);
                    rs = new ResultSetWrapper();
                    success = false;
                }
                ba.raiseEvent(sender, eventName + "_querycomplete", success, rs);
            }
        }, 0);
        return sender;
    }

    public void BeginTransaction() {
        getObject().beginTransaction();
    }

    public void TransactionSuccessful() {
        getObject().setTransactionSuccessful();
    }

    public void EndTransaction() {
        getObject().endTransaction();
    }

    /** Closes the database; it counts as not initialized until it is opened again. */
    public void Close() {
        SQLiteDatabase db = getObjectOrNull();
        if (db != null)
            db.close();
        setObject(null);
    }

    /** The rows of a query, read through a Cursor. */
    public static class ResultSetWrapper extends AbsObjectWrapper<Cursor> {
        public boolean NextRow() {
            return getObject().moveToNext();
        }

        public String GetString(String column) {
            Cursor c = getObject();
            return c.getString(c.getColumnIndexOrThrow(column));
        }

        public int GetInt(String column) {
            Cursor c = getObject();
            return c.getInt(c.getColumnIndexOrThrow(column));
        }

        public long GetLong(String column) {
            Cursor c = getObject();
            return c.getLong(c.getColumnIndexOrThrow(column));
        }

        public double GetDouble(String column) {
            Cursor c = getObject();
            return c.getDouble(c.getColumnIndexOrThrow(column));
        }

        public String GetString2(int index) {
            return getObject().getString(index);
        }

        public int GetInt2(int index) {
            return getObject().getInt(index);
        }

        public String GetColumnName(int index) {
            return getObject().getColumnName(index);
        }

        public int getColumnCount() {
            return getObject().getColumnCount();
        }

        public int getRowCount() {
            return getObject().getCount();
        }

        public int getPosition() {
            return getObject().getPosition();
        }

        public void setPosition(int position) {
            getObject().moveToPosition(position);
        }

        public void Close() {
            getObject().close();
        }
    }
}
