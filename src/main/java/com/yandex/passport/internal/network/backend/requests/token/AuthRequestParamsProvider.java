/*
 * Dagger factory that builds a new TokenRequest.RequestParams on each get() call from one
 * BaseUrlRequestFactory and one CommonBackendQuery.
 */
package com.yandex.passport.internal.network.backend.requests.token;

import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthRequestParamsProvider implements Factory {
  public final Provider<BaseUrlRequestFactory> apiClientProvider;

  public final Provider<CommonBackendQuery> hostProvider;

  public AuthRequestParamsProvider(final Provider<BaseUrlRequestFactory> apiClientProvider,
      final Provider<CommonBackendQuery> hostProvider) {
    this.apiClientProvider = apiClientProvider;
    this.hostProvider = hostProvider;
  }

  @Override
  public final Object get() {
    // Both providers are queried on every call, so whether successive params share these objects
    // depends on how the providers are scoped.
    return new TokenRequest.RequestParams(this.apiClientProvider.get(), this.hostProvider.get());
  }
}
