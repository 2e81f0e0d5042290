/*
 * Adapts a PassportDatabaseHelper into a no-argument function that returns its readable database.
 * Code that holds only a Function0 can then open the database on demand.
 */
package com.yandex.passport.internal.database;

import kotlin.jvm.functions.Function0;
import ii.j_2;

// Bound reference to PassportDatabaseHelper.getReadableDatabase().
public final class ReadableDatabaseRefOne extends j_2 implements Function0 {
    public ReadableDatabaseRefOne(Object receiver) {
        super(0, receiver, PassportDatabaseHelper.class, "getReadableDatabase", "getReadableDatabase()Landroid/database/sqlite/SQLiteDatabase;", 0);
    }

    @Override
    public final Object invoke() {
        return ((PassportDatabaseHelper) this.b).getReadableDatabase();
    }
}
