/*
 * Provides AccountUpgradeReporter to the dependency graph. Every get() asks both raw providers
 * again, so nothing is cached here.
 */
package com.yandex.passport.internal.network.backend;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.reporters.AccountUpgradeReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 1 builds the account upgrade reporter.
 */
public final class BackendReportersFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final int selector;

    public BackendReportersFactory(Provider provider, Provider secondProvider, int selector) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        // The switch has only a default branch, so every selector value builds the reporter, not
        // just 1. If provider does not yield an EventReporter or secondProvider a
        // ReportingFeature, the cast throws ClassCastException.
        switch (selector) {
            default:
                return new AccountUpgradeReporter((EventReporter) provider.get(), (ReportingFeature) secondProvider.get());
        }
    }
}
