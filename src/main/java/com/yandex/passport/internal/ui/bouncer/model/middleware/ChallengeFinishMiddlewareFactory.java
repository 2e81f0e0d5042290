/*
 * Dagger factory for ChallengeFinishMiddleware. A single shared factory sits in InstanceHolder,
 * and every get call builds a new middleware with no dependencies.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

public final class ChallengeFinishMiddlewareFactory implements dagger.internal.Factory {
    public static final class InstanceHolder {
        public static final ChallengeFinishMiddlewareFactory INSTANCE = new ChallengeFinishMiddlewareFactory();
    }

    @Override
    public final Object get() {
        return new ChallengeFinishMiddleware();
    }
}
