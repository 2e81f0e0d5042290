package com.yandex.passport.internal.network.backend.requests;

import dagger.internal.Factory;

/**
 * Stateless; CoroutineRequestFactory always uses this shared instance.
 */
public final class ProfileRequestFactory2 implements Factory {

    public static final class InstanceHolder {
        public static final ProfileRequestFactory2 INSTANCE = new ProfileRequestFactory2();
    }

    @Override
    public final Object get() {
        // Each call returns a fresh MagicLinkStatusRequest.ResultTransformer.
        return new MagicLinkStatusRequest.ResultTransformer();
    }
}
