/*
 * Reads, upserts and deletes client token rows keyed by serialized uid and client id, getting a
 * database from the supplied functions on every call.
 */
package com.yandex.passport.internal.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.entities.Uid;

import kotlin.jvm.functions.Function0;

/**
 * The client tokens of the accounts, one per uid and client id, in the "tokens" table.
 */
public final class ClientTokenDao {
    public final Function0<SQLiteDatabase> readableDatabase;
    public final Function0<SQLiteDatabase> writableDatabase;

    public ClientTokenDao(Function0<SQLiteDatabase> readableDatabase, Function0<SQLiteDatabase> writableDatabase) {
        this.readableDatabase = readableDatabase;
        this.writableDatabase = writableDatabase;
    }

    public final ClientToken find(Uid uid, String clientId) {
        // The (uid, client_id) primary key allows at most one row. The returned token carries the
        // caller's client id, and the finally block closes the cursor even when reading throws.
        Cursor cursor = this.readableDatabase.invoke().query("tokens", new String[]{"client_token"}, "uid = ? AND client_id = ?", new String[]{uid.serialize(), clientId}, null, null, null);
        try {
            return cursor.moveToFirst() ? new ClientToken(cursor.getString(0), clientId) : null;
        } finally {
            cursor.close();
        }
    }

    public final ClientToken getClientToken(Uid uid, String clientId) {
        return find(uid, clientId);
    }

    public final void saveClientToken(Uid uid, ClientToken clientToken) {
        ContentValues values = new ContentValues();
        values.put("uid", uid.serialize());
        // The row is stored under the decrypted client id, so lookups must pass that same form.
        // CONFLICT_REPLACE makes a second save for the same uid and client id overwrite the first.
        values.put("client_id", clientToken.decryptedClientId);
        values.put("client_token", clientToken.value);
        this.writableDatabase.invoke().insertWithOnConflict("tokens", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public final void deleteByUid(Uid uid) {
        // Removes this uid's tokens for every client id.
        this.writableDatabase.invoke().delete("tokens", "uid = ?", new String[]{uid.serialize()});
    }
}
