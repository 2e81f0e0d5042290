/*
 * Looks up a stored account by its name and gives its account data, logging the name and the
 * lookup result when debug logging is on. A missing account comes back as a failure value. A
 * failure of the retrieval itself is thrown.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.api.exception.AccountNotFoundException;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.AnalyticsEventNames;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.methods.LoginMethod;
import com.yandex.passport.internal.methods.MethodCall;
import logging.DebugLogger;
import logging.LogLevel;
import ii.Intrinsics;
import kotlin.ResultKt;

public final class GetAccountByNamePerformer implements MethodPerformer {

    public final AccountsRetriever accountsRetriever;

    public GetAccountByNamePerformer(AccountsRetriever accountsRetriever) {
        Intrinsics.checkNotNullParameter("accountsRetriever", accountsRetriever);
        this.accountsRetriever = accountsRetriever;
    }

    @Override
    public final Object perform(MethodCall methodCall) {
        // The cast is outside any try, so a call of another type throws ClassCastException.
        MethodCall.GetAccountByNameMethod getAccount = (MethodCall.GetAccountByNameMethod) methodCall;
        Intrinsics.checkNotNullParameter("method", getAccount);
        LoginMethod accountName = getAccount.param;
        String str = (String) accountName.value;
        final LogLevel logLevel2 = LogLevel.DEBUG;
        final DebugLogger debugLogger = DebugLogger.INSTANCE;
        debugLogger.getClass();

        // The message is built only when debug logging is enabled, so the concatenation costs
        // nothing otherwise.
        if (DebugLogger.isEnabled()) {
            final String concat = AnalyticsEventNames.concat("getAccount: accountName=", str);
            DebugLogger.log(debugLogger, logLevel2, null, concat, 10);
        }
        // Runs before the try, so a failure of retrieve() reaches the caller as a throw, not as a
        // failure value.
        PassportAccount accountByName = accountsRetriever.retrieve().getAccountByName(str);

        if (DebugLogger.isEnabled()) {
            DebugLogger.log(debugLogger, logLevel2, null, "getAccount: masterAccount=" + accountByName, 10);
        }

        // Failures are returned as a result value instead of being thrown
        Object result;
        try {
            // Ends in AccountNotFoundException naming the "name" field when the account is missing
            // or its data is null. The catch below turns that exception, like any throw from
            // getAccountData, into the returned failure value.
            if (accountByName != null) {
                result = accountByName.getAccountData();
                if (result != null) {
                    return result;
                }
            }
            throw new AccountNotFoundException("name", (String) accountName.value);
        } catch (Throwable throwable) {
            result = ResultKt.createFailure(throwable);
        }
        return result;
    }
}
