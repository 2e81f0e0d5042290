/*
 * Sends one activation event with the number of stored accounts and, when there is one, the uid of
 * the current account. Each call to track builds a fresh parameter map and reports it once through
 * the event reporter's tracker.
 */
package com.yandex.passport.internal.analytics;

import android.content.Context;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.internal.MasterAccounts;
import com.yandex.passport.internal.account.CurrentAccountProvider;
import com.yandex.passport.internal.database.AccountDatabaseHelper;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.storage.PreferenceStorage;

import java.util.LinkedHashMap;

/**
 * Reports the accounts found on the device when the account module starts (core.activation):
 * how many there are and which one is current.
 */
public final class AnalyticsFactory {
    public final Context context;
    public final PreferenceStorage preferenceStorage;
    public final CurrentAccountProvider currentAccountProvider;
    public final PassportDatabaseHelper databaseHelper;
    public final EventReporter2 eventReporter;
    public final AuthProperties properties;
    public final AccountDatabaseHelper legacyDatabaseHelper;
    public final TimeUtils clock;

    public AnalyticsFactory(Context context, PreferenceStorage preferenceStorage, CurrentAccountProvider currentAccountProvider, PassportDatabaseHelper databaseHelper, EventReporter2 eventReporter, AuthProperties properties, AccountDatabaseHelper legacyDatabaseHelper, TimeUtils clock) {
        this.context = context;
        this.preferenceStorage = preferenceStorage;
        this.currentAccountProvider = currentAccountProvider;
        this.databaseHelper = databaseHelper;
        this.eventReporter = eventReporter;
        this.properties = properties;
        this.legacyDatabaseHelper = legacyDatabaseHelper;
        this.clock = clock;
    }

    public final void track(MasterAccounts masterAccounts) {
        // A LinkedHashMap keeps accounts_num before current_uid, and AnalyticsTracker copies it
        // into another LinkedHashMap, so that order reaches the recorder.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // The count is sent as decimal text: three accounts give "3", and an empty list gives "0".
        params.put("accounts_num", String.valueOf(masterAccounts.getAccounts().size()));
        Uid currentUid = this.currentAccountProvider.getCurrentUid();
        // Without a current account the key is left out, rather than sent with an empty value.
        if (currentUid != null) {
            params.put("current_uid", currentUid.asString());
        }
        // The event goes through trackEvent, so the tracker's extensions add their values as well.
        this.eventReporter.analyticsTracker.trackEvent(AnalyticsEvent.CoreEvent.ACTIVATION, params);
    }
}
