// The app's missing atualizadb code module: the schema steps of the quiz data database (starter.dataSql), run by starter.copyAssetDatabase.
package br.com.zenreren.textosdeamor;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.sql.SQL;

public class atualizadb {

    /** Version 3: the words of dicionario get the usado flag (set when a word is solved, cleared by the quiz reset). */
    public static String _updatedb_3(BA ba, SQL sql) throws Exception {
        if (!hasColumn(sql, "dicionario", "usado"))
            sql.ExecNonQuery("ALTER TABLE dicionario ADD COLUMN usado INTEGER DEFAULT 0");
        dbutils._setdbversion(ba, sql, 3);
        return "";
    }

    /** Version 4: the scores table with its single row, id 1, that the game adds to and the reset zeroes. */
    public static String _updatedb_4(BA ba, SQL sql) throws Exception {
        sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS scores (id INTEGER PRIMARY KEY, score INTEGER DEFAULT 0)");
        sql.ExecNonQuery2("INSERT OR IGNORE INTO scores (id, score) VALUES (?, ?)", Common.ArrayToList(new Object[]{1, 0}));
        dbutils._setdbversion(ba, sql, 4);
        return "";
    }

    private static boolean hasColumn(SQL sql, String table, String column) {
        SQL.ResultSetWrapper rs = sql.ExecQuery("PRAGMA table_info(" + table + ")");
        try {
            while (rs.NextRow())
                if (rs.GetString("name").equalsIgnoreCase(column))
                    return true;
            return false;
        } finally {
            rs.Close();
        }
    }
}
