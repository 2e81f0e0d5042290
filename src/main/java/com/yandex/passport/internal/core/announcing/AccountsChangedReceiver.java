/*
 * Broadcast receiver that ignores announcements sent by its own package and, for any other sender,
 * asks the process-wide announcer to announce the accounts again.
 */
package com.yandex.passport.internal.core.announcing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yandex.passport.internal.di.PassportDi;

/**
 * Reacts to the system's and the other apps' announcements that accounts changed: the stored
 * accounts are compared with the backup again and every change is announced.
 */
public final class AccountsChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // This app's own announcement was already handled when it was sent.
        if (context.getPackageName().equals(intent.getStringExtra(AnnouncingProvider.EXTRA_SENDER))) {
            return;
        }
        // An intent without the sender extra gives null from getStringExtra, which never equals
        // the package name, so it is treated as foreign and reaches this call.
        PassportDi.getPassportProcessGlobalComponent().getAccountsChangesAnnouncer().announceAccounts(true);
    }
}
