/*
 * Exchanges accounts with other single sign-on apps in two directions. readAccounts pairs each
 * stored last action with this app's account row and returns the list another app asks for.
 * syncAccounts takes such a list and applies each entry that is newer than the local action: it
 * removes or saves the account, then records the action. Both throw SsoExperimentDisabledException
 * while single sign-on is off, and both report the entry count to analytics.
 */
package com.yandex.passport.internal.sso.announcing;

import com.yandex.passport.internal.AccountRow;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsFactory;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.helper.AccountLastActionHelper;
import com.yandex.passport.internal.report.reporters.FeatureEventReporter;
import com.yandex.passport.internal.sso.SsoAccountEntry;
import com.yandex.passport.internal.sso.SsoContentProviderClient;
import com.yandex.passport.internal.sso.SsoEnabledChecker;
import com.yandex.passport.internal.sso.SsoExperimentDisabledException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands this app's accounts, each with its last action, to single sign-on, and takes in the
 * accounts of another app: an action newer than the local one wins (saved, or removed when deleted).
 */
public final class SsoAccountsSyncHelper {
    public final AccountsSaver accountsSaver;
    public final AccountsFactory accountsRemover;
    public final ImmediateAccountsRetriever accountsRetriever;
    public final AccountLastActionHelper lastActionHelper;
    public final SsoEnabledChecker ssoEnabledChecker;
    public final EventReporter2 eventReporter;

    public SsoAccountsSyncHelper(AccountsSaver accountsSaver, AccountsFactory accountsRemover, ImmediateAccountsRetriever accountsRetriever,
            AccountLastActionHelper lastActionHelper, SsoEnabledChecker ssoEnabledChecker, EventReporter2 eventReporter) {
        this.accountsSaver = accountsSaver;
        this.accountsRemover = accountsRemover;
        this.accountsRetriever = accountsRetriever;
        this.lastActionHelper = lastActionHelper;
        this.ssoEnabledChecker = ssoEnabledChecker;
        this.eventReporter = eventReporter;
    }

    /** The graph's form; the content-provider client and the master-token reporter are not read here. */
    public SsoAccountsSyncHelper(AccountsSaver accountsSaver, AccountsFactory accountsRemover, ImmediateAccountsRetriever accountsRetriever, AccountLastActionHelper lastActionHelper,
            SsoContentProviderClient contentProviderClient, SsoEnabledChecker ssoEnabledChecker, EventReporter2 eventReporter, FeatureEventReporter masterTokenReporter) {
        this(accountsSaver, accountsRemover, accountsRetriever, lastActionHelper, ssoEnabledChecker, eventReporter);
    }

    public final ArrayList<SsoAccountEntry> readAccounts() throws SsoExperimentDisabledException {
        if (!this.ssoEnabledChecker.isEnabled()) {
            throw new SsoExperimentDisabledException();
        }
        // Rows are keyed by uid so that each action needs one lookup. Rows with a null uid are
        // left out, and when two rows have the same uid the later one wins.
        HashMap<Uid, AccountRow> rows = new HashMap<>();
        for (AccountRow row : this.accountsRetriever.accountManager.getAccountRows()) {
            if (row.uid != null) {
                rows.put(Uid.Factory.deserialize(row.uid), row);
            }
        }
        ArrayList<SsoAccountEntry> entries = new ArrayList<>();
        // A delete is kept with a null row, and any other action is kept only if its account still
        // has a row. Example: a save with a row, a delete, and a save whose row is gone give two
        // entries.
        for (AccountLastActionHelper.LastAction action : this.lastActionHelper.readAll().values()) {
            AccountRow row = rows.get(action.uid);
            boolean deleted = AccountLastActionHelper.ACTION_DELETE.equals(action.action);
            if (deleted || row != null) {
                entries.add(new SsoAccountEntry(action, deleted ? null : row));
            }
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("accounts_num", String.valueOf(entries.size()));
        this.eventReporter.analyticsTracker.trackEvent(AnalyticsEvent.SsoEvent.GIVE_ACCOUNTS, params);
        return entries;
    }

    public final void syncAccounts(List<SsoAccountEntry> entries, String packageName, int reason) throws Exception {
        if (!this.ssoEnabledChecker.isEnabled()) {
            throw new SsoExperimentDisabledException();
        }
        // Read once: every entry is compared with this snapshot, even a second entry for a uid
        // already applied in this loop, and never with actions put below.
        Map<Uid, AccountLastActionHelper.LastAction> localActions = this.lastActionHelper.readAll();
        HashMap<String, String> params = new HashMap<>();
        params.put("remote_package_name", packageName);
        params.put("accounts_num", String.valueOf(entries.size()));
        // Reported before any entry is applied, so accounts_num also counts entries that are then
        // skipped.
        this.eventReporter.analyticsTracker.trackEvent(AnalyticsEvent.SsoEvent.SYNC_ACCOUNTS, params);
        for (SsoAccountEntry entry : entries) {
            AccountLastActionHelper.LastAction local = localActions.get(entry.account.uid);
            // Local wins ties: against a local timestamp of 100, a remote 100 is skipped and a
            // remote 150 is applied. A uid with no local action always goes on.
            if (local != null && local.timestamp >= entry.account.timestamp) {
                continue;
            }
            if (AccountLastActionHelper.ACTION_DELETE.equals(entry.account.action)) {
                // The account is removed only if it is still present, but the action is recorded
                // either way.
                if (this.accountsRetriever.retrieve().getAccountByUid(entry.account.uid) != null) {
                    this.accountsRemover.removeAccount(entry.account.uid, false, reason);
                }
            } else {
                MasterAccount account = entry.analyticsHelper == null ? null : entry.analyticsHelper.getAccount();
                // Skipping here also skips put, so the action stays unrecorded and a later sync
                // with the same entry tries again.
                if (account == null) {
                    continue;
                }
                this.accountsSaver.save(account, new AnalyticsEvent.Event(AnalyticsEvent.SsoEvent.RECEIVE_ACCOUNTS.toString()), false);
            }
            // The action is recorded only after the remove or save returns. If either throws, the
            // loop ends there and the later entries are left unapplied.
            this.lastActionHelper.put(entry.account);
        }
    }
}
