/*
 * Wraps PassportDatabaseHelper.getWritableDatabase as a zero-argument function, so the writable
 * database is opened only when invoke runs.
 */
package com.yandex.passport.internal.database;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class WritableDatabaseRef extends FunctionReferenceImpl implements Function0 {
    public WritableDatabaseRef(Object receiver) {
        super(0, receiver, PassportDatabaseHelper.class, "getWritableDatabase", "getWritableDatabase()Landroid/database/sqlite/SQLiteDatabase;", 0);
    }

    @Override
    public final Object invoke() {
        // The receiver must be a PassportDatabaseHelper; any other object fails this cast on
        // invoke.
        return ((PassportDatabaseHelper) receiver).getWritableDatabase();
    }
}
