/*
 * Looks up the account with the given uid among those from AccountsRetriever and returns the
 * outcome wrapped in uh.k_2. A throwing lookup is captured through o9.c1_2.m and, when DebugLogger
 * is enabled, logged at ERROR level with the uid. A lookup that returns null becomes an
 * AccountNotFoundException, captured the same way. Nothing in run suspends, and it runs on the
 * unconfined dispatcher.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.api.exception.AccountNotFoundException;
import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.entities.Uid;
import domain.Continuation;
import logging.DebugLogger;
import logging.LogLevel;

public final class FindMasterAccountUseCase extends Continuation {
    public final AccountsRetriever accountsRetriever;

    public FindMasterAccountUseCase(DispatcherProvider coroutineDispatchers, AccountsRetriever accountsRetriever) {
        super(coroutineDispatchers.getUnconfinedDispatcher());
        ii.l_2.f("coroutineDispatchers", coroutineDispatchers);
        ii.l_2.f("accountsRetriever", accountsRetriever);
        this.accountsRetriever = accountsRetriever;
    }

    @Override
    public final Object run(Object obj, kotlin.coroutines.Continuation continuation) {
        Uid uid = (Uid) obj;
        Object accountOrFailure;
        // Any throwable from getAccounts or findByUid is kept as a value instead of propagating
        // out of run.
        try {
            accountOrFailure = this.accountsRetriever.getAccounts().findByUid(uid);
        } catch (Throwable th2) {
            accountOrFailure = o9.c1_2.m(th2);
        }
        Throwable error = uh.k_2.a(accountOrFailure);
        if (error != null) {
            // Logging only reports the error; the captured failure still flows on into the
            // returned value.
            if (DebugLogger.isEnabled()) {
                DebugLogger.log(LogLevel.ERROR, null, "Error searching master account for uid: " + uid, error);
            }
        }
        // A value that is a uh.k_2.a_2 skips the cast and the null check and is returned as it is.
        if (!(accountOrFailure instanceof uh.k_2.a_2)) {
            try {
                accountOrFailure = (PassportAccount) accountOrFailure;
                if (accountOrFailure == null) {
                    throw new AccountNotFoundException(uid);
                }
            } catch (Throwable th3) {
                accountOrFailure = o9.c1_2.m(th3);
            }
        }
        return new uh.k_2<>(accountOrFailure);
    }
}
