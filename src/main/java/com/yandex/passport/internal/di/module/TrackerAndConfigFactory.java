/*
 * Builds a new BackendParser on each get() call, as a Dagger factory, from an analytics tracker
 * and a clock. The switch has only a default branch, so the selector value never changes the
 * result. The module must be a ModuleHolder, or the cast throws ClassCastException.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.network.BackendParser;

import dagger.internal.Factory;

import intrinsics.Intrinsics;

import javax.inject.Provider;

/**
 * Like the single-provider factories, but the binding takes two inputs, from provider and
 * secondProvider in that order (the payment binding is in payment/injection/PaymentTrackerAndConfigFactory).
 */
public final class TrackerAndConfigFactory implements Factory {

    // Picks which binding get() provides.
    public final int selector;
    public final Object module;
    public final Provider provider;
    public final Provider secondProvider;

    public TrackerAndConfigFactory(Object module, Provider provider, Provider secondProvider, int selector) {
        this.selector = selector;
        this.module = module;
        this.provider = provider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        Provider provider = this.provider;
        Object module = this.module;
        Provider secondProvider = this.secondProvider;
        switch (selector) {
            default: {
                ModuleHolder moduleHolder = (ModuleHolder) module;
                // provider must give an AnalyticsTracker and secondProvider a TimeUtils. Both run
                // before the module is dereferenced.
                Object tracker = provider.get();
                Object clock = secondProvider.get();
                // Throws NullPointerException when the holder is null, after both providers have
                // been called.
                moduleHolder.getClass();
                Intrinsics.checkNotNullParameter("appAnalyticsTracker", (AnalyticsTracker) tracker);
                Intrinsics.checkNotNullParameter("clock", (TimeUtils) clock);
                return new BackendParser((AnalyticsTracker) tracker, (TimeUtils) clock);
            }
        }
    }
}
