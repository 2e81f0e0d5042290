/*
 * Returns a new LoginValidationRequest.ResultTransformer on every get() call. Being stateless, the
 * factory is shared through InstanceHolder.
 */
package com.yandex.passport.internal.network.backend.requests;

public final class LoginValidationRequest_Options_Factory implements dagger.internal.Factory {

    public static final class InstanceHolder {
        public static final LoginValidationRequest_Options_Factory INSTANCE = new LoginValidationRequest_Options_Factory();
    }

    @Override
    public final Object get() {
        return new LoginValidationRequest.ResultTransformer();
    }
}
