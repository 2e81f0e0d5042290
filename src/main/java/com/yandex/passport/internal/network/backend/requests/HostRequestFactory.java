/*
 * Produces a new ValidatePhoneNumberRequest.RequestFactory per get() from the base-URL factory and
 * common backend query. ValidatePhoneNumberRequestFactory takes an instance of this class directly
 * as its options provider.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HostRequestFactory implements Factory<ValidatePhoneNumberRequest.RequestFactory> {
    public final Provider<BaseUrlRequestFactory> hostProvider;
    public final Provider<CommonBackendQuery> environmentProvider;

    public HostRequestFactory(Provider<BaseUrlRequestFactory> hostProvider, Provider<CommonBackendQuery> environmentProvider) {
        this.hostProvider = hostProvider;
        this.environmentProvider = environmentProvider;
    }

    @Override
    public ValidatePhoneNumberRequest.RequestFactory get() {
        // Each call builds a fresh RequestFactory, so ValidatePhoneNumberRequestFactory gets a new
        // one for every request it creates.
        return new ValidatePhoneNumberRequest.RequestFactory(hostProvider.get(), environmentProvider.get());
    }
}
