/*
 * Takes the string parameter of a get-account-by-machine-readable-login call and returns what
 * CoroutineUtils.runSuspend yields for a BouncerItemCoroutine built from this performer and that
 * string.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.util.CoroutineUtils;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.methods.MethodCall;
import kotlin.jvm.internal.Intrinsics;

public final class GetAccountPerformer implements MethodPerformer {
    public final AccountsRetriever accountsRetriever;

    public GetAccountPerformer(AccountsRetriever accountsRetriever) {
        Intrinsics.checkNotNullParameter(accountsRetriever, "accountsRetriever");
        this.accountsRetriever = accountsRetriever;
    }

    @Override
    public final Object perform(MethodCall methodCall) {
        MethodCall.GetAccountByMachineReadableLoginMethod getAccountMethod = (MethodCall.GetAccountByMachineReadableLoginMethod) methodCall;
        Intrinsics.checkNotNullParameter(getAccountMethod, "method");
        // The parameter is cast to String, so a value of another type fails here with
        // ClassCastException.
        String key = (String) getAccountMethod.param.value;
        return CoroutineUtils.runSuspend(new BouncerItemCoroutine(this, key, null));
    }
}
