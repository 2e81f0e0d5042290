/*
 * Returns a new GetUserInfoRequest.ResultTransformer from each get() call. The stateless factory
 * is shared through InstanceHolder.INSTANCE.
 */
package com.yandex.passport.internal.network.backend.requests;

public final class GetUserInfoRequest_ResultTransformer_Factory implements dagger.internal.Factory {

    public static final class InstanceHolder {
        public static final GetUserInfoRequest_ResultTransformer_Factory INSTANCE = new GetUserInfoRequest_ResultTransformer_Factory();
    }

    @Override
    public final Object get() {
        return new GetUserInfoRequest.ResultTransformer();
    }
}
