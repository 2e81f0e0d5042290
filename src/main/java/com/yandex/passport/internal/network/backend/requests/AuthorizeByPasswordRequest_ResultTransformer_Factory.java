/*
 * Returns a new AuthorizeByPasswordRequest.ResultTransformer from each get() call, using no
 * inputs.
 */
package com.yandex.passport.internal.network.backend.requests;

public final class AuthorizeByPasswordRequest_ResultTransformer_Factory implements dagger.internal.Factory {

    public static final class InstanceHolder {
        /**
         * The nested holder class delays creating this stateless factory until INSTANCE is first
         * read, and the JVM initializes it exactly once.
         */
        public static final AuthorizeByPasswordRequest_ResultTransformer_Factory INSTANCE = new AuthorizeByPasswordRequest_ResultTransformer_Factory();
    }

    @Override
    public final Object get() {
        return new AuthorizeByPasswordRequest.ResultTransformer();
    }
}
