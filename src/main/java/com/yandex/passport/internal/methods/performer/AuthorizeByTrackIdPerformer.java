/*
 * Runs the authorize-by-track-id use case for a method call synchronously. AuthorizeCoroutine is
 * started inside runBlocking, so the calling thread waits until the coroutine finishes, and its
 * result becomes the return value.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.util.CoroutineUtils;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByTrackIdUseCase;
import ii.Intrinsics;

public final class AuthorizeByTrackIdPerformer implements MethodPerformer {

    /**
     * Checked non-null at construction; the coroutine receives this performer as its first
     * argument.
     */
    public final AuthorizeByTrackIdUseCase authorizeByTrackIdUseCase;

    public AuthorizeByTrackIdPerformer(AuthorizeByTrackIdUseCase authorizeByTrackIdUseCase) {
        Intrinsics.checkNotNullParameter("authorizeByTrackIdUseCase", authorizeByTrackIdUseCase);
        this.authorizeByTrackIdUseCase = authorizeByTrackIdUseCase;
    }

    @Override
    public final Object perform(MethodCall methodCall) {
        // Only AuthorizeByTrackIdMethod calls are accepted; the cast throws ClassCastException for
        // any other kind.
        MethodCall.AuthorizeByTrackIdMethod authorizeByTrackId = (MethodCall.AuthorizeByTrackIdMethod) methodCall;
        Intrinsics.checkNotNullParameter("method", authorizeByTrackId);
        return CoroutineUtils.runBlocking(new AuthorizeCoroutine(this, authorizeByTrackId, null));
    }
}
