// Stands for small database helpers that R8 merged under this name: h reads a text column by name, m inserts a row.
package bj;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class b_2 {
    private b_2() {
    }

    public static String h(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    public static long m(SQLiteDatabase database, String table, String nullColumnHack, ContentValues values) {
        return database.insert(table, nullColumnHack, values);
    }
}
