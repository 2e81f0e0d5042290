/*
 * Removal runs in a fixed order. It finds the account by uid in a fresh retrieval, reports the
 * removal attempt, asks the account manager to remove the Android account, and only then announces
 * the change. Each failure stops the sequence at that step, with its own exception type.
 */
package com.yandex.passport.internal.core.accounts;

import android.content.Context;

import com.yandex.passport.api.exception.AccountNotFoundException;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.entities.Uid;

import java.util.HashMap;

/**
 * Removes accounts from the device (the accounts remover). Which apps may remove accounts is
 * checked by the callers: a package of ALLOWED_PACKAGES, or the passport_accounts_remove_allowed
 * resource. No such package is known here, so the resource alone allows it.
 */
public final class AccountsFactory {
    /**
     * An empty array, so no package matches it.
     */
    public static final String[] ALLOWED_PACKAGES = new String[0];

    public final Context context;
    public final AccountsRetriever accountsRetriever;
    public final AccountsUpdater accountsUpdater;
    public final EventReporter2 eventReporter;

    public AccountsFactory(Context context, AccountsRetriever accountsRetriever, AccountsUpdater accountsUpdater,
                           EventReporter2 eventReporter) {
        this.context = context;
        this.accountsRetriever = accountsRetriever;
        this.accountsUpdater = accountsUpdater;
        this.eventReporter = eventReporter;
    }

    /** The reason says who asked, for the report; with announce false last actions and SSO stay as they are. */
    public void removeAccount(Uid uid, boolean announce, int reason) throws AccountNotFoundException {
        MasterAccount account = this.accountsRetriever.retrieve().getAccountByUid(uid);
        // Checked before anything is reported, so an unknown uid sends no event and changes
        // nothing.
        if (account == null) {
            throw new AccountNotFoundException(uid);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(uid.value));
        params.put("reason", String.valueOf(reason));
        // Sent before the removal, so this event also appears when the removal then fails.
        this.eventReporter.analyticsTracker.trackEvent(AnalyticsEvent.CoreEvent.ACCOUNT_REMOVING, params);
        // A false result becomes an unchecked AccountsException, and the announcement below is
        // skipped.
        if (!this.accountsUpdater.accountManager.remove(account.getAndroidAccount())) {
            throw new AccountsException("Account " + uid + " was not removed");
        }
        // Runs only after a successful removal, and the announce flag is handed on unchanged.
        this.accountsUpdater.accountsChangesAnnouncer.announceAccounts(announce);
    }
}
