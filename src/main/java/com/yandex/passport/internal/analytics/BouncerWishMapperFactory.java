/*
 * A Dagger factory whose get() builds a new BouncerWishMapper on every call, from the
 * AccountReporter its provider returns. The switch has only a default branch, so every selector
 * value gives the same kind of object.
 */
package com.yandex.passport.internal.analytics;

import com.yandex.passport.internal.report.reporters.AccountReporter;
import com.yandex.passport.internal.ui.bouncer.model.BouncerWishMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 5 builds the wish mapper of the bouncer model.
 */
public final class BouncerWishMapperFactory implements Factory {
    public final Provider provider;
    public final int selector;

    public BouncerWishMapperFactory(Provider provider, int selector) {
        this.provider = provider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        switch (selector) {
            default:
                // provider.get() is cast to AccountReporter, so the provider must supply one.
                return new BouncerWishMapper((AccountReporter) provider.get());
        }
    }
}
