/*
 * Logs in through LoginController from a String argument of the call. It gives the login result's
 * account data, or a failure value when the login throws.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.analytics.AnalyticsFromValue;
import com.yandex.passport.internal.methods.MethodCall;

import kotlin.ResultKt;
import ii.Intrinsics;

/**
 * Performs AuthorizeByRawJson with LoginController and returns the login result's primary uid.
 */
public final class AuthorizeByRawJsonPerformer implements MethodPerformer {

    public final LoginController loginController;

    public AuthorizeByRawJsonPerformer(LoginController loginController) {
        Intrinsics.f("loginController", loginController);
        this.loginController = loginController;
    }

    @Override
    public final Object perform(MethodCall method) {
        Object result;
        // The cast sits outside the try, so a call of another type throws ClassCastException
        // instead of coming back as a failure.
        MethodCall.AuthorizeByRawJsonMethod login = (MethodCall.AuthorizeByRawJsonMethod) method;
        Intrinsics.f("method", login);
        try {
            // The call is attributed to AnalyticsFromValue.METHOD_LOGIN. Any failure, checked or
            // not, becomes a failed Result instead of propagating.
            result = this.loginController.login(login.client.value, (String) login.param.value, AnalyticsFromValue.METHOD_LOGIN).getAccountData();
        } catch (Throwable throwable) {
            // The failure is returned through the same Object as account data, so the caller has
            // to tell the two apart.
            result = ResultKt.createFailure(throwable);
        }
        return result;
    }
}
