/*
 * Checks that AccountLastActionHelper keeps one row per uid in the accounts_last_action table and
 * overwrites that row's action as changes arrive. Two AccountsChanges are applied in order for the
 * same production uid. The uid is in the first list of the first change and in the third list of
 * the second. The table is then read with raw SQL.
 */
package com.yandex.passport.internal.helper;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.internal.AccountsChanges;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.entities.Uid;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The last action of each account follows the changes announced for it. */
@RunWith(RobolectricTestRunner.class)
public class AccountLastActionHelperTest {

    @Test
    public void lastActionFollowsTheChanges() {
        PassportDatabaseHelper database = new PassportDatabaseHelper(RuntimeEnvironment.getApplication());
        AccountLastActionHelper helper = new AccountLastActionHelper(database, new TimeUtils());
        Uid uid = Uid.Factory.from(Environment.PRODUCTION, 7);
        // The first change lists the uid in its first list only.
        helper.applyChanges(new AccountsChanges(Collections.singletonList(uid), Collections.emptyList(), Collections.emptyList()));
        // The second change lists the same uid in its third list only, and the row's action
        // becomes delete.
        helper.applyChanges(new AccountsChanges(Collections.emptyList(), Collections.emptyList(), Collections.singletonList(uid)));
        try (Cursor cursor = database.getReadableDatabase().rawQuery("SELECT uid, action FROM accounts_last_action", null)) {
            // There is one row, not two, because the second change updates the uid's row in place.
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            // Joins both columns with a space so that one assert checks the uid and the action
            // together.
            assertEquals(uid.serialize() + " delete", cursor.getString(0) + " " + cursor.getString(1));
        }
    }
}
