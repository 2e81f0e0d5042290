/*
 * Reads and deletes client tokens in the "token" table of the "AccountManager.db" database, opened
 * at schema version 2. The helper's onCreate and onUpgrade do nothing, so it never builds this
 * table itself. Every access therefore first checks that the database file exists on disk, and
 * returns null or does nothing when it is absent.
 */
package com.yandex.passport.internal.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.legacy.LegacyLogger;

public final class AccountDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Single-column projection for queries that only need the token text.
     */
    public static final String[] TOKEN_PROJECTION = {"token"};
    public final Context context;

    public AccountDatabaseHelper(Context context) {
        super(context, "AccountManager.db", null, 2);
        this.context = context;
    }

    /**
     * Checks the file path directly, because opening the helper would create an empty database
     * file.
     */
    public final boolean databaseExists() {
        return this.context.getDatabasePath("AccountManager.db").exists();
    }

    @SuppressLint({"NewApi"})
    public final ClientToken getClientToken(String accountName, String decryptedClientId) {
        LegacyLogger.debug("getClientToken: accountName=" + accountName + " decryptedClientId=" + decryptedClientId);
        // Without this check, getReadableDatabase would create an empty database with no "token"
        // table, and the query would then fail.
        if (!databaseExists()) {
            return null;
        }
        ClientToken accessToken;
        Cursor cursor = getReadableDatabase().query("token", TOKEN_PROJECTION, "login = ? AND clientId = ?", new String[]{accountName, decryptedClientId}, null, null, null);
        try {
            // Only the first matching row is read. Any further rows with the same login and client
            // id are ignored.
            if (!cursor.moveToNext()) {
                LegacyLogger.debug("getClientToken: no token");
                accessToken = null;
            } else {
                String tokenValue = cursor.getString(cursor.getColumnIndexOrThrow("token"));
                accessToken = new ClientToken(tokenValue, decryptedClientId);
                LegacyLogger.debug("getClientToken: got token " + accessToken);
            }
        } catch (Throwable error) {
            try {
                cursor.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
        cursor.close();
        return accessToken;
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    public final void dropClientToken(String clientTokenValue) {
        LegacyLogger.debug("dropClientTokenByTokenValue");
        // Every row whose token equals the value is removed, and the logged count can be zero.
        // When the file is missing, nothing is opened or deleted.
        if (databaseExists()) {
            LegacyLogger.debug("dropClientTokenByTokenValue: rows=" + getWritableDatabase().delete("token", "token = ?", new String[]{clientTokenValue}));
        }
    }
}
