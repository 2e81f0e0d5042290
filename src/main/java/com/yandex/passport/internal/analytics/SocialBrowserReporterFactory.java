/*
 * Injection factory whose get() builds a new SocialBrowserReporter around the tracker taken from
 * its provider.
 */
package com.yandex.passport.internal.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 0 builds the reporter of social logins in the browser.
 */
public final class SocialBrowserReporterFactory implements Factory {
    public final Provider provider;
    public final int selector;

    public SocialBrowserReporterFactory(Provider provider, int selector) {
        this.provider = provider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        // The switch has only a default branch, so every selector value, 0 or any other, yields
        // the reporter.
        switch (selector) {
            default:
                return new SocialBrowserReporter((AnalyticsTracker) provider.get());
        }
    }
}
