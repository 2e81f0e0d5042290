/*
 * Marks a just-logged-in account as not needing an upgrade. b takes the login result and converts
 * its uid to the internal Uid type. It looks the account up in a freshly retrieved accounts
 * snapshot and, if the account is found, writes RequirementState.NOT_NEEDED through
 * UpgradeStashUpdater.
 */
package com.yandex.passport.internal.upgrader;

import com.yandex.passport.api.LoginResult;
import com.yandex.passport.api.RequirementState;
import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.AccountsSnapshot;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.entities.Uid;

public final class MarkUpgradeNotNeededUseCase extends t3.b_2 {
    public final AccountsRetriever accountsRetriever;
    public final UpgradeStashUpdater stashUpdater;

    public MarkUpgradeNotNeededUseCase(DispatcherProvider dispatcherProvider, UpgradeStashUpdater upgradeStashUpdater, AccountsRetriever accountsRetriever) {
        super(dispatcherProvider.getUnconfinedDispatcher());
        ii.l_2.f("coroutineDispatchers", dispatcherProvider);
        ii.l_2.f("stashUpdater", upgradeStashUpdater);
        ii.l_2.f("accountsRetriever", accountsRetriever);
        this.stashUpdater = upgradeStashUpdater;
        this.accountsRetriever = accountsRetriever;
    }

    @Override
    public final Object b(Object o, kotlin.coroutines.Continuation continuation) {
        // The input must be a LoggedInResult; any other LoginResult makes this cast throw
        // ClassCastException.
        com.yandex.passport.api.Uid passportUid = ((LoginResult.LoggedInResult) o).uid;
        AccountsSnapshot retriever = this.accountsRetriever.retrieve();
        Uid.Companion.getClass();
        PassportAccount account = retriever.getAccountByUid(Uid.Companion.from(passportUid));
        // A uid with no matching account in the snapshot is skipped without error, so the stash
        // stays untouched and b still returns normally.
        if (account != null) {
            this.stashUpdater.updateStatus(account, RequirementState.NOT_NEEDED);
        }
        return uh.u_2.a;
    }
}
