/*
 * Handles an authorize-by-code call by returning what CoroutineUtils.runSuspend yields for an
 * AuthorizeByCodeCoroutine built from this performer, which holds the AuthorizeByCodeUseCase, and
 * the call.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.util.CoroutineUtils;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByCodeUseCase;
import kotlin.jvm.internal.Intrinsics;

public final class AuthorizeByCodePerformer implements MethodPerformer {
    public final AuthorizeByCodeUseCase authorizeByCodeUseCase;

    public AuthorizeByCodePerformer(AuthorizeByCodeUseCase authorizeUseCase) {
        Intrinsics.checkNotNullParameter(authorizeUseCase, "authorizeByCodeUseCase");
        this.authorizeByCodeUseCase = authorizeUseCase;
    }

    @Override
    public final Object perform(MethodCall methodCall) {
        // Any other MethodCall subtype fails this cast with ClassCastException before the null
        // check.
        MethodCall.AuthorizeByCodeMethod authorizeByCodeMethod = (MethodCall.AuthorizeByCodeMethod) methodCall;
        Intrinsics.checkNotNullParameter(authorizeByCodeMethod, "method");
        // No continuation is passed to the coroutine's constructor.
        return CoroutineUtils.runSuspend(new AuthorizeByCodeCoroutine(this, authorizeByCodeMethod, null));
    }
}
