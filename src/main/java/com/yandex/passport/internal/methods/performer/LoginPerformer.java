/*
 * Performs a login method call by running LoginCoroutine through runBlocking. The caller is
 * blocked until the coroutine yields the result that perform returns.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.util.CoroutineUtils;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.methods.MethodCall;
import ii.Intrinsics;

public final class LoginPerformer implements MethodPerformer {

    /**
     * Checked non-null at construction; LoginCoroutine receives this performer as its first
     * argument.
     */
    public final LoginController loginController;

    public LoginPerformer(LoginController loginController) {
        Intrinsics.checkNotNullParameter("loginController", loginController);
        this.loginController = loginController;
    }

    @Override
    public final Object perform(MethodCall methodCall) {
        MethodCall.Login login = (MethodCall.Login) methodCall;
        Intrinsics.checkNotNullParameter("method", login);
        return CoroutineUtils.runBlocking(new LoginCoroutine(this, login, null));
    }
}
