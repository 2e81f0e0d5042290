/*
 * A provider that creates a new NullFlagResolver on every get(). The nested holder keeps one
 * shared provider instance.
 */
package com.yandex.passport.internal.flags;

import javax.inject.Provider;

public final class NullFlagResolverProvider implements Provider {

    public static final class NullFlagResolverHolder {
        public static final NullFlagResolverProvider INSTANCE = new NullFlagResolverProvider();
    }

    @Override
    public final Object get() {
        return new NullFlagResolver();
    }
}
