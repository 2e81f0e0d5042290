package com.yandex.passport.internal.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.yandex.passport.internal.dao.ClientTokenDao;
import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.entities.Uid;

/**
 * The account module's database (DatabaseOpenHelper) with the DAOs over its tables. The database
 * is opened on first use.
 */
public final class PassportDatabaseHelper {
    public final DatabaseOpenHelper openHelper;
    public final PassportDatabaseProvider provider;
    public final ClientTokenDao clientTokenDao;
    public final ExtraUidsForPushSubscriptionDao extraUidsForPushSubscriptionDao;

    public PassportDatabaseHelper(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
        ReadableDatabaseRef readableDatabase = new ReadableDatabaseRef(this);
        WritableDatabaseRef writableDatabase = new WritableDatabaseRef(this);
        this.provider = new PassportDatabaseProvider(readableDatabase, writableDatabase);
        this.clientTokenDao = new ClientTokenDao(readableDatabase, writableDatabase);
        this.extraUidsForPushSubscriptionDao = new ExtraUidsForPushSubscriptionDao(readableDatabase, writableDatabase);
    }

    public final SQLiteDatabase getReadableDatabase() {
        return this.openHelper.getReadableDatabase();
    }

    public final SQLiteDatabase getWritableDatabase() {
        return this.openHelper.getWritableDatabase();
    }

    public final void putClientToken(Uid uid, ClientToken clientToken) {
        this.clientTokenDao.saveClientToken(uid, clientToken);
    }

    public final void insertClientToken(Uid uid, ClientToken clientToken) {
        this.clientTokenDao.saveClientToken(uid, clientToken);
    }
}
