/*
 * Dagger factory that builds a PollRequest.RequestFactory from a BaseUrlRequestFactory, a
 * CommonBackendQuery and Credentials, each taken from its own injected provider. Its output has
 * the type that PollRequestProvider takes as its request factory input.
 */
package com.yandex.passport.internal.network.backend.requests.token;

import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LegacyPollRequestProvider implements Factory {
  public final Provider<BaseUrlRequestFactory> apiClientProvider;

  public final Provider<CommonBackendQuery> hostProvider;

  public final Provider<Credentials> credentialsProvider;

  public LegacyPollRequestProvider(final Provider<BaseUrlRequestFactory> apiClientProvider,
      final Provider<CommonBackendQuery> hostProvider, final Provider<Credentials> credentialsProvider) {
    this.apiClientProvider = apiClientProvider;
    this.hostProvider = hostProvider;
    this.credentialsProvider = credentialsProvider;
  }

  @Override
  public final Object get() {
    // Each call creates a new factory and queries all three providers; argument order must stay
    // API client, host query, then credentials.
    return new PollRequest.RequestFactory(
        this.apiClientProvider.get(),
        this.hostProvider.get(),
        this.credentialsProvider.get()
    );
  }
}
