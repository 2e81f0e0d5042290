/*
 * Owns the open helper and builds the DAOs around two shared functions that get the database.
 * Children rows are written directly here, inside one transaction.
 */
package com.yandex.passport.internal.database;

import android.accounts.Account;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.yandex.passport.internal.dao.ClientTokenDao;
import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.entities.Uid;

import java.util.List;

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
        // The open helper is built before the two refs, which are made from this object and passed
        // on as database functions; the provider and both DAOs share this same pair.
        this.openHelper = new DatabaseOpenHelper(context);
        ReadableDatabaseRef readableDatabase = new ReadableDatabaseRef(this);
        WritableDatabaseRef writableDatabase = new WritableDatabaseRef(this);
        this.provider = new PassportDatabaseProvider(readableDatabase, writableDatabase);
        this.clientTokenDao = new ClientTokenDao(readableDatabase, writableDatabase);
        this.extraUidsForPushSubscriptionDao = new ExtraUidsForPushSubscriptionDao(readableDatabase, writableDatabase);
    }

    public final SQLiteDatabase getReadableDatabase() {
        // SQLiteOpenHelper opens the database here, and on the first call also creates it.
        return this.openHelper.getReadableDatabase();
    }

    public final SQLiteDatabase getWritableDatabase() {
        return this.openHelper.getWritableDatabase();
    }

    public final void putClientToken(Uid uid, ClientToken clientToken) {
        // put and insert both go through the same replace-on-conflict save, so neither fails when
        // a token already exists.
        this.clientTokenDao.saveClientToken(uid, clientToken);
    }

    public final void insertClientToken(Uid uid, ClientToken clientToken) {
        this.clientTokenDao.saveClientToken(uid, clientToken);
    }

    /**
     * Stores the children of a family under their parent's account name. Children that are no
     * longer listed stay as deleted rows.
     */
    public final void saveChildren(String parentName, List<ChildRow> children) {
        SQLiteDatabase database = getWritableDatabase();
        // Everything below runs in one transaction: if any statement throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back, so the old rows and
        // flags stay as they were.
        database.beginTransaction();
        try {
            ContentValues deleted = new ContentValues();
            deleted.put("is_deleted", 1);
            // First every child of this parent is flagged deleted, and each row written below
            // clears its flag. For example, with children 1 and 2 stored and a new list of 2 and
            // 3, child 1 stays flagged, 2 is rewritten and 3 is added. An empty list flags them
            // all.
            database.update("children", deleted, "parent_name = ?", new String[]{parentName});
            for (ChildRow child : children) {
                ContentValues values = new ContentValues();
                values.put("uid", String.valueOf(child.uid));
                values.put("parent_name", parentName);
                values.put("name", child.name);
                values.put("is_verified", child.isVerified ? 1 : 0);
                values.put("is_active", child.isActive ? 1 : 0);
                values.put("first_name", child.firstName);
                values.put("last_name", child.lastName);
                values.put("gender", child.gender);
                values.put("avatar_url", child.avatarUrl);
                values.put("is_deleted", 0);
                // uid is the primary key, so replace rewrites the whole row, even a row that was
                // stored under another parent.
                database.insertWithOnConflict("children", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final void updateChildrenInfo(Account parentAccount, List<ChildRow> children) {
        // The parent account's name is the parent key used in the table.
        saveChildren(parentAccount.name, children);
    }
}
