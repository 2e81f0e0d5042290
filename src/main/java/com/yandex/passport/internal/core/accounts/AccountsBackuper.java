/*
 * Turns the current account rows into a map from uid to a hex digest of eight stored fields. It
 * diffs that map against the previous backup to find added, updated and removed uids, then writes
 * the new map as the backup. A change in any hashed field changes the digest, which is what marks
 * an account as updated.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.internal.AccountRow;
import com.yandex.passport.internal.AccountsChanges;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.storage.PreferenceStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.List;

/**
 * Keeps a backup of the stored accounts (each uid with a digest of its row) and tells what changed
 * against it. Callers hold {@link #lock} around reading the accounts, reading the backup and
 * backing up, so the three form one step.
 */
public final class AccountsBackuper {
    /**
     * The object callers synchronize on; backup() itself takes no lock.
     */
    public final Object lock = new Object();
    public final AndroidAccountManagerHelper accountsSource;
    public final PreferenceStorage backupStorage;

    public AccountsBackuper(AndroidAccountManagerHelper accountsSource, PreferenceStorage backupStorage) {
        this.accountsSource = accountsSource;
        this.backupStorage = backupStorage;
    }

    /** Compares the accounts with the backup, stores them as the new backup and returns the changes. */
    public AccountsChanges backup(List<AccountRow> accounts, Map<String, String> backup) {
        // LinkedHashMap keeps the rows' order, so added and updated uids come out in account
        // order.
        LinkedHashMap<String, String> current = new LinkedHashMap<>();
        for (AccountRow row : accounts) {
            // Rows without a uid cannot be keyed and are left out of both the diff and the new
            // backup. If two rows share a uid, one entry remains, holding the later row's digest.
            if (row.uid != null) {
                // Arrays.hashCode accepts null fields, counting each as 0, and the result is
                // written in hex; e.g. -1 becomes "ffffffff".
                current.put(row.uid, Integer.toHexString(Arrays.hashCode(new String[]{row.name, row.masterTokenValue,
                        row.userInfoBody, row.userInfoMeta, row.stashBody, row.legacyAccountType, row.environment,
                        row.legacyExtraDataBody})));
            }
        }
        ArrayList<Uid> added = new ArrayList<>();
        ArrayList<Uid> updated = new ArrayList<>();
        ArrayList<Uid> removed = new ArrayList<>();
        for (Map.Entry<String, String> entry : current.entrySet()) {
            String old = backup.get(entry.getKey());
            if (old == null) {
                added.add(Uid.Factory.deserialize(entry.getKey()));
            } else if (!old.equals(entry.getValue())) {
                updated.add(Uid.Factory.deserialize(entry.getKey()));
            }
        }
        // Removed means every backed-up uid absent now. Example: backup {1:"a0", 2:"b0"} against
        // current {1:"a1", 3:"c0"} gives added [3], updated [1] and removed [2].
        for (String uid : backup.keySet()) {
            if (!current.containsKey(uid)) {
                removed.add(Uid.Factory.deserialize(uid));
            }
        }
        // The backup is replaced before returning, so a second call with the same rows and the
        // newly written map reports no changes.
        this.backupStorage.writeBackup(current);
        return new AccountsChanges(added, updated, removed);
    }
}
