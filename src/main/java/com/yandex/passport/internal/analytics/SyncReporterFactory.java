/*
 * Injection factory that wraps the provided AnalyticsTracker in a new SyncReporter on each get()
 * call.
 */
package com.yandex.passport.internal.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 0 builds the account sync reporter.
 */
public final class SyncReporterFactory implements Factory {
    public final Provider provider;
    public final int selector;

    public SyncReporterFactory(Provider provider, int selector) {
        this.provider = provider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        // With only a default branch, the stored selector never changes what is built.
        switch (selector) {
            default:
                return new SyncReporter((AnalyticsTracker) provider.get());
        }
    }
}
