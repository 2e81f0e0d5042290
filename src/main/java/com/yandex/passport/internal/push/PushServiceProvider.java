/*
 * Dagger factory that returns a new PushService on every get. Holder keeps one shared instance,
 * since the factory has no state.
 */
package com.yandex.passport.internal.push;

import dagger.internal.Factory;

public final class PushServiceProvider implements Factory {
    @Override
    public final Object get() {
        return new PushService();
    }

    public static final class Holder {
        public static final PushServiceProvider INSTANCE = new PushServiceProvider();
    }
}
