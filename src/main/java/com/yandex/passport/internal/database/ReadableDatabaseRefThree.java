/*
 * Adapts a PassportDatabaseHelper into a no-argument function that returns its readable database.
 * Each invocation asks the helper again rather than reusing an earlier handle.
 */
package com.yandex.passport.internal.database;

import kotlin.jvm.functions.Function0;
import ii.j_2;

// Bound reference to PassportDatabaseHelper.getReadableDatabase().
public final class ReadableDatabaseRefThree extends j_2 implements Function0 {
    public ReadableDatabaseRefThree(Object receiver) {
        super(0, receiver, PassportDatabaseHelper.class, "getReadableDatabase", "getReadableDatabase()Landroid/database/sqlite/SQLiteDatabase;", 0);
    }

    @Override
    public final Object invoke() {
        return ((PassportDatabaseHelper) this.b).getReadableDatabase();
    }
}
