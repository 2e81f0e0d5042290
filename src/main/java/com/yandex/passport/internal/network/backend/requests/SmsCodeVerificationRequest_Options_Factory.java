/*
 * Creates a new SmsCodeVerificationRequest.ResultTransformer on every get() call, through one
 * stateless factory kept in InstanceHolder.
 */
package com.yandex.passport.internal.network.backend.requests;

public final class SmsCodeVerificationRequest_Options_Factory implements dagger.internal.Factory {

    public static final class InstanceHolder {
        public static final SmsCodeVerificationRequest_Options_Factory INSTANCE = new SmsCodeVerificationRequest_Options_Factory();
    }

    @Override
    public final Object get() {
        return new SmsCodeVerificationRequest.ResultTransformer();
    }
}
