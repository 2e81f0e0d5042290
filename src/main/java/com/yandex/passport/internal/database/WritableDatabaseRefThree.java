/*
 * Adapts a PassportDatabaseHelper into a no-argument function that returns its writable database.
 * Each invocation asks the helper again rather than reusing an earlier handle.
 */
package com.yandex.passport.internal.database;

import kotlin.jvm.functions.Function0;
import ii.j_2;

// Bound reference to PassportDatabaseHelper.getWritableDatabase().
public final class WritableDatabaseRefThree extends j_2 implements Function0 {
    public WritableDatabaseRefThree(Object receiver) {
        super(0, receiver, PassportDatabaseHelper.class, "getWritableDatabase", "getWritableDatabase()Landroid/database/sqlite/SQLiteDatabase;", 0);
    }

    @Override
    public final Object invoke() {
        return ((PassportDatabaseHelper) this.b).getWritableDatabase();
    }
}
