/*
 * Checks how AccountDatabaseHelper reads and deletes client tokens kept in a separate
 * AccountManager.db file, whose token table holds login, clientId and token. One test writes that
 * file by hand with plain SQLite before the helper opens it. The other checks that a missing file
 * yields no tokens and is created neither by reading nor by deleting.
 */
package com.yandex.passport.internal.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.yandex.passport.internal.entities.ClientToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountDatabaseHelperTest {

    /**
     * Opens and closes the file for each row, so the helper later sees the written rows and no
     * handle is left open; CREATE TABLE IF NOT EXISTS lets the second call reuse the table.
     */
    private static void writeLegacyToken(Context context, String login, String clientId, String token) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("AccountManager.db"), null);
        db.execSQL("CREATE TABLE IF NOT EXISTS token (login TEXT, clientId TEXT, token TEXT)");
        ContentValues values = new ContentValues();
        values.put("login", login);
        values.put("clientId", clientId);
        values.put("token", token);
        db.insert("token", null, values);
        db.close();
    }

    @Test
    public void legacyClientTokenIsReadForLoginAndClientThenDropped() {
        Context context = RuntimeEnvironment.getApplication();
        // openOrCreateDatabase does not create missing directories, so the databases folder is
        // made first.
        context.getDatabasePath("AccountManager.db").getParentFile().mkdirs();
        writeLegacyToken(context, "user", "client-a", "token-a");
        writeLegacyToken(context, "user", "client-b", "token-b");
        AccountDatabaseHelper helper = new AccountDatabaseHelper(context);

        ClientToken token = helper.getClientToken("user", "client-b");
        assertEquals("token-b", token.value);
        assertEquals("client-b", token.decryptedClientId);
        assertNull(helper.getClientToken("other", "client-a"));

        // Deletes by token value, so only the client-b row goes and the client-a row stays.
        helper.dropClientToken("token-b");
        assertNull(helper.getClientToken("user", "client-b"));
        assertEquals("token-a", helper.getClientToken("user", "client-a").value);
        helper.close();
    }

    @Test
    public void noLegacyFileGivesNoTokenAndCreatesNone() {
        Context context = RuntimeEnvironment.getApplication();
        AccountDatabaseHelper helper = new AccountDatabaseHelper(context);

        assertNull(helper.getClientToken("user", "client-a"));
        helper.dropClientToken("token-a");
        assertEquals(false, helper.databaseExists());
    }
}
