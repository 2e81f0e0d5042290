/*
 * Every change path here ends with a write through AndroidAccountManagerHelper followed by
 * AccountsChangesAnnouncer.announceAccounts, so listeners hear of a change only after it is
 * stored. Stash edits go through updateStash, whole accounts through the three-argument
 * updateAccount. Token invalidation announces only when something changed. The remaining public
 * methods forward to these.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.internal.AccountRow;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.announcing.AccountsChangesAnnouncer;
import com.yandex.passport.internal.core.tokens.ClientTokenRevoker;
import com.yandex.passport.internal.report.reporters.FeatureEventReporter;
import com.yandex.passport.internal.report.reporters.ReportEvent;
import com.yandex.passport.internal.stash.Stash;
import com.yandex.passport.internal.stash.StashKey;

import kotlin.Pair;

/**
 * Writes changes of stored accounts back to the account manager and announces them.
 */
public final class AccountsUpdater {
    public final AndroidAccountManagerHelper accountManager;
    public final AccountsChangesAnnouncer accountsChangesAnnouncer;
    public final EventReporter2 eventReporter;
    public final ClientTokenRevoker masterTokenRevoker;
    public final FeatureEventReporter masterTokenActionReporter;

    public AccountsUpdater(AndroidAccountManagerHelper accountManager, AccountsChangesAnnouncer accountsChangesAnnouncer) {
        // The short form leaves the event reporter, the token revoker and the action reporter
        // null.
        this(accountManager, accountsChangesAnnouncer, null, null, null);
    }

    public AccountsUpdater(AndroidAccountManagerHelper accountManager, AccountsChangesAnnouncer accountsChangesAnnouncer, EventReporter2 eventReporter,
                           ClientTokenRevoker masterTokenRevoker, Object masterTokenActionReporter) {
        this.accountManager = accountManager;
        this.accountsChangesAnnouncer = accountsChangesAnnouncer;
        this.eventReporter = eventReporter;
        this.masterTokenRevoker = masterTokenRevoker;
        // This is cast from Object, so a value of another type throws ClassCastException here;
        // null passes.
        this.masterTokenActionReporter = (FeatureEventReporter) masterTokenActionReporter;
    }

    @SafeVarargs
    public final void updateStash(PassportAccount account, Pair<StashKey, String>... updates) {
        Stash stash = account.getStash();
        for (Pair<StashKey, String> update : updates) {
            stash = stash.withValue(update.getFirst(), update.getSecond(), true);
        }
        // The whole stash is rewritten as one JSON string under the stash key; other user data are
        // untouched.
        this.accountManager.updateStash(account.getAndroidAccount(), AndroidAccountManagerHelper.writeStash(stash));
        this.accountsChangesAnnouncer.announceAccounts(true);
    }

    @SafeVarargs
    public final void update(PassportAccount account, Pair<StashKey, String>... updates) {
        updateStash(account, updates);
    }

    @SafeVarargs
    public final void updateAccount(PassportAccount account, Pair<StashKey, String>... updates) {
        updateStash(account, updates);
    }

    /** Stores the account as it is now; the event names why, for the announcement. */
    public final void updateAccount(MasterAccount account, Object event) {
        // This always announces with announce set to true.
        updateAccount(account, event, true);
    }

    public final void reportEvent(MasterAccount account, Object event) {
        updateAccount(account, event);
    }

    /** With announce false the change is still announced, but last actions and SSO are left alone. */
    public final void updateAccount(MasterAccount account, Object event, boolean announce) {
        // getSettings supplies the row that save writes: it adds the account, or rewrites its
        // password and every user-data key.
        this.accountManager.save(account.getSettings());
        this.accountsChangesAnnouncer.announceAccounts(announce);
    }

    public final void invalidateMasterToken(PassportAccount account, ReportEvent event) {
        // The reason string is event.toString(). Announcing only on true keeps a second
        // invalidation of the same account silent.
        if (this.accountManager.markMasterTokenInvalid(account.getAndroidAccount(), event.toString())) {
            this.accountsChangesAnnouncer.announceAccounts(true);
        }
    }
}
