package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;

/**
 * Builds LoginValidationRequest.RequestFactory from the base URL factory and the common backend
 * query.
 */
public final class LoginValidationRequest_RequestFactory_Factory implements di.Factory {
    public final inject.Provider<BaseUrlRequestFactory> networkProvider;
    public final inject.Provider<CommonBackendQuery> networkConfigProvider;

    public LoginValidationRequest_RequestFactory_Factory(inject.Provider<BaseUrlRequestFactory> provider, inject.Provider<CommonBackendQuery> provider2) {
        this.networkProvider = provider;
        this.networkConfigProvider = provider2;
    }

    @Override
    public final Object get() {
        // Returns a new instance on each call, and both providers are resolved each time.
        return new LoginValidationRequest.RequestFactory(this.networkProvider.get(), this.networkConfigProvider.get());
    }
}
