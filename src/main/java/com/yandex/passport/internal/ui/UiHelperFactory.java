/*
 * get() returns an untyped Object: a new CommonErrors on every call. Callers cast the result and
 * never share one instance.
 */
package com.yandex.passport.internal.ui;

import dagger.internal.Factory;

/**
 * Builds the common error messages; it needs no inputs, so one shared factory serves the graph.
 */
public final class UiHelperFactory implements Factory {
    public static final class InstanceHolder {
        public static final UiHelperFactory INSTANCE = new UiHelperFactory();
    }

    @Override
    public final Object get() {
        return new CommonErrors();
    }
}
