/*
 * Checks AndroidAccountManagerHelper against Robolectric's account manager. A saved AccountRow is
 * read back field by field, with the stash and master token decoded through the helper's static
 * readers. A second test checks that invalidating a master token succeeds only the first time.
 */
package com.yandex.passport.internal.core.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;

import com.yandex.passport.internal.AccountConstants;
import com.yandex.passport.internal.AccountRow;
import com.yandex.passport.internal.stash.Stash;
import com.yandex.passport.internal.stash.StashKey;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidAccountManagerHelperTest {
    private final AndroidAccountManagerHelper helper = new AndroidAccountManagerHelper(RuntimeEnvironment.getApplication());

    @Test
    public void storedAccountIsReadBackWithItsStash() {
        // withValue returns a stash holding the PIN, and writeStash serializes it before it goes
        // into the row.
        Stash stash = new Stash(Collections.emptyMap()).withValue(StashKey.DISK_PIN_CODE, "1234", false);
        helper.save(new AccountRow("alice", "master-1", "1:42", "{}", "90:e1", AndroidAccountManagerHelper.writeStash(stash), null, "PROD", null));

        List<AccountRow> rows = helper.getAccountRows();
        assertEquals(1, rows.size());
        AccountRow row = rows.get(0);
        assertEquals("alice", row.name);
        // The row holds the stored master token value, which readMasterToken turns back into the
        // plain token.
        assertEquals("master-1", AndroidAccountManagerHelper.readMasterToken(row.masterTokenValue));
        assertEquals("1:42", row.uid);
        assertEquals("1234", AndroidAccountManagerHelper.readStash(row.stashBody).get(StashKey.DISK_PIN_CODE));
    }

    @Test
    public void masterTokenIsInvalidatedOnce() {
        helper.save(new AccountRow("bob", "master-2", "1:43", "{}", null, null, null, "PROD", null));
        Account account = new Account("bob", AccountConstants.ACCOUNT_TYPE);

        // The first call invalidates the token and returns true.
        assertTrue(helper.markMasterTokenInvalid(account, "invalid_master_token"));
        // After invalidation, the stored value reads back as null.
        assertNull(AndroidAccountManagerHelper.readMasterToken(helper.getAccountRows().get(0).masterTokenValue));
        // The token is already invalid, so a second call returns false.
        assertFalse(helper.markMasterTokenInvalid(account, "invalid_master_token"));
    }
}
