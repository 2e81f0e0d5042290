/*
 * Synchronizes one Android account by first finding its stored row, then choosing one of three
 * paths by what can be read from that row. If AccountsRetriever can read the account as a
 * MasterAccount, it is refreshed and reported as refreshed. A row with a legacy account type goes
 * to the upgrader, and anything else goes to the repairer. Outcomes are sent as sync events
 * through the SyncReporter's tracker, and failures are reported before being rethrown.
 */
package com.yandex.passport.internal.core.accounts;

import android.accounts.Account;
import android.content.Context;

import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.internal.AccountRow;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.SyncReporter;
import com.yandex.passport.internal.network.exception.NetworkResponseException;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;

/**
 * Brings one account of the system list up to date: a readable account is refreshed from the
 * backend, one that the old account manager left is upgraded, any other unreadable one repaired.
 */
public final class AccountSynchronizer {
    public final Context context;
    public final AndroidAccountManagerHelper accountManagerHelper;
    public final ModernAccountRefresher modernAccountRefresher;
    public final LegacyAccountUpgrader legacyAccountUpgrader;
    public final CorruptedAccountRepairer corruptedAccountRepairer;
    public final Object linkageRefresher;
    public final AccountsRetriever accountsRetriever;
    public final SyncReporter syncReporter;

    public AccountSynchronizer(Context context, AndroidAccountManagerHelper accountManagerHelper, ModernAccountRefresher modernAccountRefresher,
            LegacyAccountUpgrader legacyAccountUpgrader, CorruptedAccountRepairer corruptedAccountRepairer, Object linkageRefresher,
            AccountsRetriever accountsRetriever, SyncReporter syncReporter) {
        this.context = context;
        this.accountManagerHelper = accountManagerHelper;
        this.modernAccountRefresher = modernAccountRefresher;
        this.legacyAccountUpgrader = legacyAccountUpgrader;
        this.corruptedAccountRepairer = corruptedAccountRepairer;
        this.linkageRefresher = linkageRefresher;
        this.accountsRetriever = accountsRetriever;
        this.syncReporter = syncReporter;
    }

    /** Returns false when no such account is stored; [force] refreshes even a recently refreshed account. */
    public final boolean synchronize(Account account, boolean force)
            throws IOException, JSONException, InvalidTokenException, NetworkResponseException {
        AccountRow row = null;
        // The scan has no break, so if several rows share the account name, the last one wins.
        for (AccountRow candidate : this.accountManagerHelper.getAccountRows()) {
            if (candidate.name.equals(account.name)) {
                row = candidate;
            }
        }
        HashMap<String, String> params = new HashMap<>();
        // A missing row is reported and ends the call with false; nothing is refreshed, upgraded
        // or repaired.
        if (row == null) {
            this.syncReporter.analyticsTracker.trackEvent(AnalyticsEvent.SyncEvent.ACCOUNT_NOT_FOUND, params);
            return false;
        }
        // The row only proves the account is stored. Whether it reads as a MasterAccount is
        // decided separately, from a fresh retrieval by name.
        MasterAccount masterAccount = this.accountsRetriever.retrieve().getAccountByName(account.name);
        try {
            if (masterAccount != null) {
                // force is passed through unchanged. The uid reported below comes from the
                // refreshed account returned here, not from the one retrieved above.
                masterAccount = this.modernAccountRefresher.refresh(masterAccount, force);
                params.put("uid", String.valueOf(masterAccount.uid.value));
                this.syncReporter.analyticsTracker.trackEvent(AnalyticsEvent.SyncEvent.ACCOUNT_REFRESHED, params);
            } else if (row.legacyAccountType != null) {
                this.legacyAccountUpgrader.upgrade(row);
            } else {
                this.corruptedAccountRepairer.repair(row);
            }
        } catch (IOException | JSONException | InvalidTokenException | NetworkResponseException | RuntimeException e) {
            // A null message is recorded as the text "null".
            params.put("error", String.valueOf(e.getMessage()));
            this.syncReporter.analyticsTracker.trackEvent(AnalyticsEvent.SyncEvent.SYNC_FAILED, params);
            // The same exception object is rethrown, so callers still see its original checked or
            // runtime type. RuntimeExceptions such as AccountsException are also caught and
            // reported here.
            throw e;
        }
        return true;
    }
}
