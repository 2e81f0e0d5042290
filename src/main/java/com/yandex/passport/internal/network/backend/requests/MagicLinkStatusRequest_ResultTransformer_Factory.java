/*
 * Dagger factory for MagicLinkStatusRequest.ResultTransformer that needs no dependencies.
 */
package com.yandex.passport.internal.network.backend.requests;

import dagger.internal.Factory;

/**
 * Stateless; CoroutineRequestFactory always uses this shared instance.
 */
public final class MagicLinkStatusRequest_ResultTransformer_Factory implements Factory {

    /**
     * Holds one shared factory instance. The JVM creates it the first time InstanceHolder is
     * accessed, while each get() still builds a new transformer.
     */
    public static final class InstanceHolder {
        public static final MagicLinkStatusRequest_ResultTransformer_Factory INSTANCE = new MagicLinkStatusRequest_ResultTransformer_Factory();
    }

    @Override
    public final Object get() {
        // Each call returns a fresh MagicLinkStatusRequest.ResultTransformer.
        return new MagicLinkStatusRequest.ResultTransformer();
    }
}
