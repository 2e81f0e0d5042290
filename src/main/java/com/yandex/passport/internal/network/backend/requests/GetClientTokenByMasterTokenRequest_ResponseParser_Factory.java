/*
 * Supplies a new GetClientTokenByMasterTokenRequest.ResponseParser on each get() call. It needs no
 * inputs, so the factory itself is a single shared instance.
 */
package com.yandex.passport.internal.network.backend.requests;

public final class GetClientTokenByMasterTokenRequest_ResponseParser_Factory implements dagger.internal.Factory {

    public static final class InstanceHolder {
        /**
         * GetClientTokenByMasterTokenRequest_Factory reads this field and fixes this factory as
         * its parser source.
         */
        public static final GetClientTokenByMasterTokenRequest_ResponseParser_Factory INSTANCE = new GetClientTokenByMasterTokenRequest_ResponseParser_Factory();
    }

    @Override
    public final Object get() {
        return new GetClientTokenByMasterTokenRequest.ResponseParser();
    }
}
