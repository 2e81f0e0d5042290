/*
 * Each get() returns a new PushHelper. Holder's static initializer creates the single provider
 * only on first access to Holder.
 */
package com.yandex.passport.internal.push;

import dagger.internal.Factory;

/**
 * Builds the push helper, which needs nothing; {@link Holder} keeps the one provider.
 */
public final class PushHelperProvider implements Factory<PushHelper> {
    @Override
    public PushHelper get() {
        return new PushHelper();
    }

    public static final class Holder {
        public static final PushHelperProvider instance = new PushHelperProvider();
    }
}
