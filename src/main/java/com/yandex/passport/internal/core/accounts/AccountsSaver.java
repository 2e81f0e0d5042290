/*
 * Saving first looks the uid up in a fresh snapshot. It then either writes the account as given or
 * folds the stored one into it, hands the result to AccountsUpdater, and reads the snapshot again
 * to confirm the write. The returned account is the one read back, not the argument. Every
 * analytics event here carries the same small map of uid and event name.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.stash.Stash;

import java.util.HashMap;

/**
 * Adds an account to the device or replaces the stored one with the same uid, keeping the stash
 * values the new account does not set, and returns the account as it is stored now.
 */
public final class AccountsSaver {
    public final AccountsUpdater accountsUpdater;
    public final AccountsRetriever accountsRetriever;
    public final EventReporter2 eventReporter;

    public AccountsSaver(AccountsUpdater accountsUpdater, AccountsRetriever accountsRetriever, EventReporter2 eventReporter) {
        this.accountsUpdater = accountsUpdater;
        this.accountsRetriever = accountsRetriever;
        this.eventReporter = eventReporter;
    }

    public MasterAccount save(MasterAccount account, AnalyticsEvent.Event event, boolean announce) throws AccountSaveException {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(account.uid.value));
        params.put("from", String.valueOf(event));
        // Matching is by uid, not by name, so an account whose login changed is still found here.
        MasterAccount stored = this.accountsRetriever.retrieve().getAccountByUid(account.uid);
        MasterAccount toSave = account;
        if (stored != null) {
            if (!stored.name.equals(account.name)) {
                // The system keys accounts by name: a renamed account is removed and added anew.
                this.accountsUpdater.accountManager.remove(stored.getAndroidAccount());
                this.eventReporter.analyticsTracker.trackEvent(AnalyticsEvent.DiagnosticEvent.ACCOUNT_RECREATED, params);
            } else {
                this.eventReporter.analyticsTracker.trackEvent(AnalyticsEvent.DiagnosticEvent.ACCOUNT_UPDATED_INSTEAD_OF_ADD, params);
            }
            // Stored stash values go in first and the new ones over them, so the new account wins
            // on shared keys: stored {a=1, b=2} with new {b=3} gives {a=1, b=3}. The stored stash
            // was read before any removal, so it survives a rename too.
            HashMap<String, String> values = new HashMap<>(stored.stash.storage);
            values.putAll(account.stash.storage);
            toSave = account.copy(account.name, account.uid, account.masterToken, account.userInfo, new Stash(values),
                    account.legacyAccountType, account.legacyExtraData);
        }
        this.accountsUpdater.updateAccount(toSave, event, announce);
        // The write is confirmed by reading it back. A missing account logs ACCOUNT_FAILED_TO_ADD
        // and throws, so push subscription never runs for it.
        MasterAccount saved = this.accountsRetriever.retrieve().getAccountByUid(account.uid);
        if (saved == null) {
            this.eventReporter.analyticsTracker.trackEvent(AnalyticsEvent.DiagnosticEvent.ACCOUNT_FAILED_TO_ADD, params);
            throw new AccountSaveException("Account " + account.uid + " was not saved");
        }
        this.accountsUpdater.accountsChangesAnnouncer.pushSubscriptionScheduler.subscribe(saved);
        return saved;
    }
}
