// Stands for small database helpers that R8 merged under this name: h reads a text column by name, m inserts a row; d is the intent helper that builds an intent for an activity class with extras.
package bj;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

public final class b_2 {
    private b_2() {
    }

    public static String h(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    public static long m(SQLiteDatabase database, String table, String nullColumnHack, ContentValues values) {
        return database.insert(table, nullColumnHack, values);
    }

    public static Intent d(Context context, Class<?> activityClass, Bundle extras) {
        Intent intent = new Intent(context, activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }
}
