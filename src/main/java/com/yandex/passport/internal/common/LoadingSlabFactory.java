/*
 * Injection factory shared by three bindings. Each builds a new object from two providers whose
 * expected types depend on the selector.
 */
package com.yandex.passport.internal.common;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.network.backend.requests.DisablePhonishRequest;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.reporters.AccountReporter;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingScreenView;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingSlab;
import com.yandex.passport.internal.usecase.DeletePhonishForeverUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 2 builds the account reporter, 4 the loading slab, 6 the use case that deletes a phonish account.
 */
public final class LoadingSlabFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final int selector;

    public LoadingSlabFactory(Provider provider, Provider secondProvider, int selector) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        // Only 2 and 4 are matched explicitly. Every other value, including 6, falls to the
        // default and builds DeletePhonishForeverUseCase, so the providers must then yield a
        // DispatcherProvider and a DisablePhonishRequest.
        switch (selector) {
            case 2:
                // The first provider must yield an EventReporter and the second a
                // ReportingFeature.
                return new AccountReporter((EventReporter) provider.get(), (ReportingFeature) secondProvider.get());
            case 4:
                // The first provider must yield the screen view and the second the wish source.
                return new LoadingSlab((LoadingScreenView) provider.get(), (BouncerWishSource) secondProvider.get());
            default:
                return new DeletePhonishForeverUseCase((DispatcherProvider) provider.get(), (DisablePhonishRequest) secondProvider.get());
        }
    }
}
