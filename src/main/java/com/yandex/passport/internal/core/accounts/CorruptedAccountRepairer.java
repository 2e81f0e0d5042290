/*
 * Repairing reuses LegacyAccountUpgrader.fetchAccount to rebuild the account from the backend by
 * its master token, stores it through AccountsUpdater, and then records ACCOUNT_REPAIRED with the
 * uid. Any network, JSON or token error leaves the stored row as it was and reaches the caller.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.internal.AccountRow;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.database.AccountDatabaseHelper;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.network.exception.NetworkResponseException;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;

/**
 * Mends a stored account that can't be read (its uid or user info is lost): while it still has a
 * master token, its user info is read anew and the account stored again.
 */
public final class CorruptedAccountRepairer {
    public final AccountsUpdater accountsUpdater;
    public final ClientChooser clientChooser;
    public final AccountDatabaseHelper legacyDatabaseHelper;
    public final EventReporter2 eventReporter;

    public CorruptedAccountRepairer(AccountsUpdater accountsUpdater, ClientChooser clientChooser, AccountDatabaseHelper legacyDatabaseHelper,
            EventReporter2 eventReporter) {
        this.accountsUpdater = accountsUpdater;
        this.clientChooser = clientChooser;
        this.legacyDatabaseHelper = legacyDatabaseHelper;
        this.eventReporter = eventReporter;
    }

    /**
     * Without a master token, fetchAccount throws InvalidTokenException before any request, so
     * nothing is stored or reported.
     */
    public final MasterAccount repair(AccountRow row) throws IOException, JSONException, InvalidTokenException, NetworkResponseException {
        MasterAccount account = LegacyAccountUpgrader.fetchAccount(this.clientChooser, row);
        // The account is stored before the event is reported, so the event is tracked only for an
        // account that was written and announced.
        this.accountsUpdater.updateAccount(account, AnalyticsEvent.SyncEvent.ACCOUNT_REPAIRED);
        HashMap<String, String> params = new HashMap<>();
        // The uid comes from the backend's user info, not from the damaged row.
        params.put("uid", String.valueOf(account.uid.value));
        this.eventReporter.analyticsTracker.trackEvent(AnalyticsEvent.SyncEvent.ACCOUNT_REPAIRED, params);
        return account;
    }
}
