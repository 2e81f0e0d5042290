/*
 * Zero-argument function that opens the helper's writable database each time invoke is called, not
 * at construction.
 */
package com.yandex.passport.internal.database;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class WritableDatabaseRefCopy extends FunctionReferenceImpl implements Function0 {
    public WritableDatabaseRefCopy(Object receiver) {
        super(0, receiver, PassportDatabaseHelper.class, "getWritableDatabase", "getWritableDatabase()Landroid/database/sqlite/SQLiteDatabase;", 0);
    }

    @Override
    public final Object invoke() {
        // The receiver is cast on every call, so it must be a PassportDatabaseHelper or invoke
        // throws ClassCastException.
        return ((PassportDatabaseHelper) receiver).getWritableDatabase();
    }
}
