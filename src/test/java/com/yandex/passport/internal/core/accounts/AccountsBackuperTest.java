/*
 * Checks AccountsBackuper's diff between the accounts in the Android account manager and its last
 * stored backup, which is kept in PreferenceStorage. Each backup call both compares and stores a
 * new backup, so consecutive calls see only the changes made between them.
 */
package com.yandex.passport.internal.core.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;

import com.yandex.passport.internal.AccountConstants;
import com.yandex.passport.internal.AccountRow;
import com.yandex.passport.internal.AccountsChanges;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.storage.PreferenceStorage;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each backup tells which accounts were added, changed or removed since the one before. */
@RunWith(RobolectricTestRunner.class)
public class AccountsBackuperTest {
    /**
     * The helper is shared with the backuper, so accounts saved or removed through it are what the
     * backuper reads.
     */
    private final AndroidAccountManagerHelper helper = new AndroidAccountManagerHelper(RuntimeEnvironment.getApplication());
    private final PreferenceStorage preferences = new PreferenceStorage(RuntimeEnvironment.getApplication());
    private final AccountsBackuper backuper = new AccountsBackuper(helper, preferences);

    /**
     * Mirrors one backup round: read the current accounts, read the previous backup, and pass both
     * in.
     */
    private AccountsChanges backup() {
        return backuper.backup(backuper.accountsSource.readAccounts(), backuper.backupStorage.readBackup());
    }

    @Test
    public void changesSinceTheLastBackupAreFound() {
        Uid alice = Uid.Factory.from(Environment.PRODUCTION, 41);
        Uid bob = Uid.Factory.from(Environment.PRODUCTION, 42);
        helper.save(new AccountRow("alice", "t-41", alice.serialize(), "{}", null, null, null, "PROD", null));
        helper.save(new AccountRow("bob", "t-42", bob.serialize(), "{}", null, null, null, "PROD", null));

        AccountsChanges first = backup();
        assertEquals(2, first.added.size());
        // This runs right after the first backup with nothing changed, so it must report no
        // changes.
        assertFalse(backup().hasChanges());

        // Changing only alice's stash counts as an update, and removing bob counts as a removal.
        helper.updateStash(new Account("alice", AccountConstants.ACCOUNT_TYPE), "{\"disk_pin_code\":\"1\"}");
        helper.remove(new Account("bob", AccountConstants.ACCOUNT_TYPE));
        AccountsChanges changes = backup();
        assertTrue(changes.added.isEmpty());
        assertEquals(Collections.singletonList(alice), changes.updated);
        assertEquals(Collections.singletonList(bob), changes.removed);
    }
}
