/*
 * Makes the account with the given uid the current one. run looks the uid up through
 * AccountsRetriever and throws AccountNotFoundException if it is absent. It then clears the stored
 * current account name, stores the uid, pushes getCurrentAccount into accountFlow and reports the
 * account to EventReporter2. Every throwable inside the try, including the not-found case, is
 * returned wrapped via o9.c1_2.m rather than thrown.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.api.exception.AccountNotFoundException;
import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.account.CurrentAccountProvider;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.storage.PreferenceStorage;
import domain.Continuation;

public final class SaveMasterAccountUseCase extends Continuation {
    public final AccountsRetriever accountsRetriever;
    public final CurrentAccountProvider currentAccountManager;
    public final EventReporter2 eventReporter;

    public SaveMasterAccountUseCase(DispatcherProvider coroutineDispatchers, AccountsRetriever accountsRetriever, CurrentAccountProvider currentAccountManager, EventReporter2 eventReporter) {
        super(coroutineDispatchers.getUnconfinedDispatcher());
        ii.l_2.f("coroutineDispatchers", coroutineDispatchers);
        ii.l_2.f("accountsRetriever", accountsRetriever);
        ii.l_2.f("currentAccountManager", currentAccountManager);
        ii.l_2.f("eventReporter", eventReporter);
        this.accountsRetriever = accountsRetriever;
        this.currentAccountManager = currentAccountManager;
        this.eventReporter = eventReporter;
    }

    @Override
    public final Object run(Object obj, kotlin.coroutines.Continuation continuation) {
        Uid uid = (Uid) obj;
        try {
            // The account must exist before anything is written, so an unknown uid leaves
            // preference storage and accountFlow untouched.
            PassportAccount passportAccountFindByUid = this.accountsRetriever.getAccounts().findByUid(uid);
            if (passportAccountFindByUid == null) {
                throw new AccountNotFoundException(uid);
            }
            CurrentAccountProvider currentAccountManager = this.currentAccountManager;
            PreferenceStorage preferenceStorage = currentAccountManager.preferenceStorage;
            // Index 1 pairs the name delegate with its KProperty and index 2 the uid delegate,
            // following the order of PreferenceStorage.delegatedProperties.
            kotlin.reflect.KProperty<Object>[] properties = PreferenceStorage.delegatedProperties;
            preferenceStorage.currentAccountNameDelegate.setValue(preferenceStorage, properties[1], null);
            preferenceStorage.currentAccountUidDelegate.setValue(preferenceStorage, properties[2], uid);
            // This runs after both writes, so getCurrentAccount is called once the new uid is
            // already stored.
            currentAccountManager.accountFlow.setValue(currentAccountManager.getCurrentAccount());
            // A throw here comes after storage and accountFlow have changed, so a failure result
            // does not mean nothing was saved.
            this.eventReporter.reportMasterAccount(passportAccountFindByUid);
            return new uh.k_2<>(uh.u_2.a);
        } catch (Throwable th2) {
            return new uh.k_2<>(o9.c1_2.m(th2));
        }
    }
}
