/*
 * Holds the pair of database functions that PassportDatabaseHelper also hands to its DAOs.
 */
package com.yandex.passport.internal.database;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function0;

/**
 * Opens the database lazily, on the first read or write.
 */
public final class PassportDatabaseProvider {
    /**
     * The constructor stores these functions without invoking them.
     */
    public final Function0<SQLiteDatabase> readableDatabase;
    public final Function0<SQLiteDatabase> writableDatabase;

    public PassportDatabaseProvider(Function0<SQLiteDatabase> readableDatabase, Function0<SQLiteDatabase> writableDatabase) {
        this.readableDatabase = readableDatabase;
        this.writableDatabase = writableDatabase;
    }
}
