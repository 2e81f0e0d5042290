/*
 * Injection factory with no inputs; one shared instance of it is kept in a nested holder class.
 */
package com.yandex.passport.internal.common;

import dagger.internal.Factory;

/**
 * Builds the TLD resolver; it needs no inputs, so one shared factory serves the graph.
 */
public final class TldResolverFactory implements Factory {
    /**
     * The holder class is initialized when INSTANCE is first read, so the factory instance is
     * created at that moment and only once per class loader.
     */
    public static final class InstanceHolder {
        public static final TldResolverFactory INSTANCE = new TldResolverFactory();
    }

    @Override
    public final Object get() {
        // Each get() still returns a new TldResolver; only the factory itself is shared.
        return new TldResolver();
    }
}
