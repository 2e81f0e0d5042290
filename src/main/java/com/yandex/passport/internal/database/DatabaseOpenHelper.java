/*
 * SQLiteOpenHelper that creates the four tables of schema version 1 in passport.db.
 */
package com.yandex.passport.internal.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The account module's own database: client tokens by uid and client id, family children, push
 * subscriptions and the extra uids subscribed for each app.
 */
public final class DatabaseOpenHelper extends SQLiteOpenHelper {

    public DatabaseOpenHelper(Context context) {
        // onCreate runs only when the database has not been created yet. onUpgrade changes
        // nothing, and the framework calls it only after this number rises.
        super(context, "passport.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        // The keys decide replace behaviour: tokens is keyed by (uid, client_id), and children and
        // gcm_subscriptions by uid. extra_uids_for_subscription has no key, so it can hold
        // duplicate rows.
        database.execSQL("CREATE TABLE tokens (uid TEXT NOT NULL, client_id TEXT NOT NULL, client_token TEXT NOT NULL, PRIMARY KEY (uid, client_id))");
        database.execSQL("CREATE TABLE children (uid TEXT PRIMARY KEY, parent_name TEXT NOT NULL, name TEXT, is_verified INTEGER NOT NULL DEFAULT 0, is_active INTEGER NOT NULL DEFAULT 0, first_name TEXT, last_name TEXT, gender TEXT, avatar_url TEXT, is_deleted INTEGER NOT NULL DEFAULT 0)");
        database.execSQL("CREATE TABLE gcm_subscriptions (uid TEXT PRIMARY KEY, gcm_token_hash TEXT)");
        database.execSQL("CREATE TABLE extra_uids_for_subscription (uid TEXT NOT NULL, app_id TEXT NOT NULL)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
