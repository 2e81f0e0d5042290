/*
 * Builds a new SyncHelper on every get() call from a context provider and a clock provider, in
 * that order.
 */
package com.yandex.passport.internal.di.module;

import android.content.Context;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.internal.core.sync.SyncHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 1 builds the sync helper.
 */
public final class SyncHelperFactory implements Factory {
    public final Object module;
    public final Provider provider;
    public final Provider secondProvider;
    public final int selector;

    public SyncHelperFactory(Object module, Provider provider, Provider secondProvider, int selector) {
        this.module = module;
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        if (module != null) {
            module.getClass();
        }
        // Any selector value reaches the default branch, so the int does not change what is built.
        switch (selector) {
            default:
                // Both providers are read on each call; a wrong kind from either throws
                // ClassCastException.
                return new SyncHelper((Context) provider.get(), (TimeUtils) secondProvider.get());
        }
    }
}
