/*
 * Returns a new TokenRequest.ResultParser from each get() call. The factory needs no inputs and is
 * shared through InstanceHolder.INSTANCE.
 */
package com.yandex.passport.internal.network.backend.requests;

public final class TokenRequest_ResultParser_Factory implements dagger.internal.Factory {

    public static final class InstanceHolder {
        public static final TokenRequest_ResultParser_Factory INSTANCE = new TokenRequest_ResultParser_Factory();
    }

    @Override
    public final Object get() {
        return new TokenRequest.ResultParser();
    }
}
