/*
 * Records that the user skipped the account upgrade for a given Uid. b first reports a skip event
 * for that uid. If the uid matches an account in a freshly retrieved snapshot, b then writes a
 * postponement time and a status value into that account's stash. It uses UpgradeStashUpdater's
 * accountsUpdater directly rather than calling updateStatus, because it sets two keys instead of
 * one.
 */
package com.yandex.passport.internal.upgrader;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.report.AccountUpgrade;
import com.yandex.passport.internal.report.reporters.AccountUpgradeReporter;
import com.yandex.passport.internal.report.reporters.BaseReporter;
import com.yandex.passport.internal.stash.StashKey;

public final class PostponeUpgradeUseCase extends t3.b_2 {
    public final AccountsRetriever accountsRetriever;
    public final AccountUpgradeReporter reporter;
    public final UpgradeStashUpdater stashUpdater;

    public PostponeUpgradeUseCase(DispatcherProvider dispatcherProvider, AccountsRetriever accountsRetriever, UpgradeStashUpdater upgradeStashUpdater, AccountUpgradeReporter accountUpgradeReporter) {
        super(dispatcherProvider.getUnconfinedDispatcher());
        ii.l_2.f("coroutineDispatchers", dispatcherProvider);
        ii.l_2.f("accountsRetriever", accountsRetriever);
        ii.l_2.f("stashUpdater", upgradeStashUpdater);
        ii.l_2.f("reporter", accountUpgradeReporter);
        this.accountsRetriever = accountsRetriever;
        this.stashUpdater = upgradeStashUpdater;
        this.reporter = accountUpgradeReporter;
    }

    @Override
    public final Object b(Object o, kotlin.coroutines.Continuation continuation) {
        Uid uid = (Uid) o;
        BaseReporter accountUpgradeReporter = this.reporter;
        accountUpgradeReporter.getClass();
        ii.l_2.f("uid", uid);
        // The report is sent before the lookup, so it goes out even when no account matches the
        // uid.
        accountUpgradeReporter.reportUid(AccountUpgrade.AccountUpgradeProcess.AccountUpgradeProcessSkip.INSTANCE, uid);
        PassportAccount account = this.accountsRetriever.retrieve().getAccountByUid(uid);
        if (account != null) {
            UpgradeStashUpdater stashUpdater = this.stashUpdater;
            stashUpdater.getClass();
            // The array is sized for exactly two entries, and both slots are filled below before
            // it is handed to updateStash in a single call.
            kotlin.Pair[] stashUpdates = new kotlin.Pair[2];
            StashKey postponedAtKey = StashKey.UPGRADE_POSTPONED_AT;
            stashUpdater.clock.getClass();
            // This is the current system time in milliseconds since the epoch, written as a
            // decimal string.
            String postponedAt = String.valueOf(System.currentTimeMillis());
            stashUpdates[0] = new kotlin.Pair<>(postponedAtKey, postponedAt);
            StashKey statusKey = StashKey.UPGRADE_STATUS;
            // the status is stored as its ordinal
            String status = String.valueOf(2);
            stashUpdates[1] = new kotlin.Pair<>(statusKey, status);
            stashUpdater.accountsUpdater.updateStash(account, stashUpdates);
        }
        return uh.u_2.a;
    }
}
