/*
 * Dagger factory for four unrelated bindings that share one shape, two providers and a selector
 * that picks the class to build.
 */
package com.yandex.passport.internal.core.sync;

import android.content.Context;

import com.yandex.passport.internal.core.accounts.AccountSynchronizer;
import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.helper.LocaleHelper;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.reporters.FeatureReporter;
import com.yandex.passport.internal.ui.lang.UiLanguageProviderImpl;
import com.yandex.passport.internal.usecase.GetCountrySuggestionUseCase;
import com.yandex.passport.internal.network.backend.requests.CountrySuggestionRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 0 builds the sync adapter, 3 the user info reporter, 5 the UI language provider, 6 the country suggestion use case.
 */
public final class SyncComponentsFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    /**
     * Decides both the class that is built and the types the two providers must yield.
     */
    public final int selector;

    public SyncComponentsFactory(Provider provider, Provider secondProvider, int selector) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        // Only 0, 3 and 5 are matched, so 6 and any other value fall to the country suggestion use
        // case. For example, selector 5 casts the first provider to Context and the second to
        // LocaleHelper, and a mismatch throws ClassCastException. Each call builds a new object.
        switch (selector) {
            case 0:
                return new SyncAdapter((Context) provider.get(), (AccountSynchronizer) secondProvider.get());
            case 3:
                return new FeatureReporter((EventReporter) provider.get(), (ReportingFeature) secondProvider.get());
            case 5:
                return new UiLanguageProviderImpl((Context) provider.get(), (LocaleHelper) secondProvider.get());
            default:
                return new GetCountrySuggestionUseCase((DispatcherProvider) provider.get(), (CountrySuggestionRequest) secondProvider.get());
        }
    }
}
