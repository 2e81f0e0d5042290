/*
 * Wraps PassportDatabaseHelper.getReadableDatabase as a zero-argument function, so the database is
 * opened only when invoke runs, not when the reference is built.
 */
package com.yandex.passport.internal.database;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ReadableDatabaseRef extends FunctionReferenceImpl implements Function0 {
    public ReadableDatabaseRef(Object receiver) {
        super(0, receiver, PassportDatabaseHelper.class, "getReadableDatabase", "getReadableDatabase()Landroid/database/sqlite/SQLiteDatabase;", 0);
    }

    @Override
    public final Object invoke() {
        // The receiver must be a PassportDatabaseHelper; any other object fails this cast on
        // invoke.
        return ((PassportDatabaseHelper) receiver).getReadableDatabase();
    }
}
