/*
 * Handles an authorize-by-cookie call by returning what CoroutineUtils.runSuspend yields for a
 * FlagStorageCoroutine built from this performer and the call, with the performer holding the
 * AuthByCookieUseCase.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.util.CoroutineUtils;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;
import kotlin.jvm.internal.Intrinsics;

public final class AuthByCookiePerformer implements MethodPerformer {
    public final AuthByCookieUseCase authByCookieUseCase;

    public AuthByCookiePerformer(AuthByCookieUseCase authByCookieUseCase) {
        Intrinsics.checkNotNullParameter(authByCookieUseCase, "authByCookieUseCase");
        this.authByCookieUseCase = authByCookieUseCase;
    }

    @Override
    public final Object perform(MethodCall methodCall) {
        // A call of another MethodCall subtype fails this cast with ClassCastException before the
        // null check runs.
        MethodCall.AuthorizeByCookieMethod authByCookieMethod = (MethodCall.AuthorizeByCookieMethod) methodCall;
        Intrinsics.checkNotNullParameter(authByCookieMethod, "method");
        return CoroutineUtils.runSuspend(new FlagStorageCoroutine(this, authByCookieMethod, null));
    }
}
