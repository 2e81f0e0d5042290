/*
 * Registers every stored account with the system sync manager under the app's authority and, while
 * master sync is off, runs the account synchronizer directly.
 */
package com.yandex.passport.internal.core.sync;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

import com.yandex.passport.R;
import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.internal.MasterAccounts;
import com.yandex.passport.internal.core.accounts.AccountSynchronizer;
import com.yandex.passport.legacy.LegacyLogger;

/**
 * Keeps the system's background sync on for every stored account; while the system holds all
 * syncs back, the accounts are synchronized here at once instead.
 */
public final class SyncHelper {
    /** How often the system syncs an account: once a day, in seconds. */
    public static final long SYNC_PERIOD = 24 * 60 * 60;

    public final Context context;
    public final TimeUtils clock;

    public SyncHelper(Context context, TimeUtils clock) {
        this.context = context;
        this.clock = clock;
    }

    public final void sync(MasterAccounts accounts, AccountSynchronizer accountSynchronizer) {
        // Read once per call, so every account is registered under the same authority.
        String authority = this.context.getString(R.string.passport_sync_adapter_content_authority);
        for (Account account : accounts.getAccountList()) {
            ContentResolver.setIsSyncable(account, authority, 1);
            ContentResolver.setSyncAutomatically(account, authority, true);
            // When the account, authority and extras are the same, the system updates the existing
            // periodic sync instead of adding another, so repeated calls do not pile up schedules.
            ContentResolver.addPeriodicSync(account, authority, Bundle.EMPTY, SYNC_PERIOD);
            // Checked for each account. The inline run is a non-manual synchronization, and a
            // failure is only logged, so the remaining accounts are still handled.
            if (!ContentResolver.getMasterSyncAutomatically()) {
                try {
                    accountSynchronizer.synchronize(account, false);
                } catch (Exception e) {
                    LegacyLogger.warn("sync: account synchronization failed, account=" + account, e);
                }
            }
        }
    }
}
