/*
 * Returns the public form of the current account, or null when there is none, and logs the request
 * at debug level when the debug logger is enabled. Any throwable from logging or lookup is
 * returned as a failure value, not thrown.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.internal.account.CurrentAccountProvider;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.methods.MethodCall;
import logging.DebugLogger;
import logging.LogLevel;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class GetCurrentAccountPerformer implements MethodPerformer {
    public final CurrentAccountProvider currentAccountManager;

    public GetCurrentAccountPerformer(CurrentAccountProvider currentAccountManager) {
        Intrinsics.checkNotNullParameter(currentAccountManager, "currentAccountManager");
        this.currentAccountManager = currentAccountManager;
    }

    @Override
    public final Object perform(MethodCall methodCall) {
        Intrinsics.checkNotNullParameter((MethodCall.GetCurrentAccountMethod) methodCall, "method");
        Object result;
        try {
            DebugLogger logger = DebugLogger.INSTANCE;
            boolean enabled = DebugLogger.isEnabled();
            // Starting at null means a missing current account yields null, not a failure.
            result = null;
            if (enabled) {
                DebugLogger.log(logger, LogLevel.DEBUG, null, "getCurrentAccount", 8);
            }
            PassportAccount account = currentAccountManager.getCurrentAccount();
            if (account != null) {
                result = account.toPublicAccount();
            }
        } catch (Throwable e) {
            // perform never throws here, so the caller has to check the returned object for this
            // failure value.
            result = ResultKt.createFailure(e);
        }
        return result;
    }
}
