/*
 * Supplies CountrySuggestionRequest.RequestFactory to the dependency graph, combining a
 * BaseUrlRequestFactory with a CommonBackendQuery.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new CountrySuggestionRequest.RequestFactory on each get().
 */
public final class CountrySuggestionRequestBuilderFactory implements Factory {
    public final Provider requestCreatorProvider;
    public final Provider commonBackendQueryProvider;

    public CountrySuggestionRequestBuilderFactory(Provider requestCreatorProvider, Provider commonBackendQueryProvider) {
        this.requestCreatorProvider = requestCreatorProvider;
        this.commonBackendQueryProvider = commonBackendQueryProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached: both providers are queried on every call. If one yields the wrong
        // type, the cast throws ClassCastException.
        return new CountrySuggestionRequest.RequestFactory((BaseUrlRequestFactory) requestCreatorProvider.get(), (CommonBackendQuery) commonBackendQueryProvider.get());
    }
}
