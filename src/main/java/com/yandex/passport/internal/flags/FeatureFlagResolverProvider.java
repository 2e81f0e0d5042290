/*
 * A provider that creates a new FeatureFlagResolver on every get(). The nested holder keeps one
 * shared provider instance.
 */
package com.yandex.passport.internal.flags;

import javax.inject.Provider;

public final class FeatureFlagResolverProvider implements Provider {

    public static final class FeatureFlagResolverHolder {
        public static final FeatureFlagResolverProvider INSTANCE = new FeatureFlagResolverProvider();
    }

    @Override
    public final Object get() {
        return new FeatureFlagResolver();
    }
}
