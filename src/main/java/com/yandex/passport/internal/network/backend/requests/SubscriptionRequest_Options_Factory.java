/*
 * Returns a new SubscriptionRequest.Options on every get() call. The factory has no state and is
 * shared through InstanceHolder.
 */
package com.yandex.passport.internal.network.backend.requests;

public final class SubscriptionRequest_Options_Factory implements dagger.internal.Factory {

    public static final class InstanceHolder {
        public static final SubscriptionRequest_Options_Factory INSTANCE = new SubscriptionRequest_Options_Factory();
    }

    @Override
    public final Object get() {
        return new SubscriptionRequest.Options();
    }
}
