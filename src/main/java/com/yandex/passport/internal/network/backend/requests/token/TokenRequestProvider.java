/*
 * Dagger factory that assembles a TokenRequest from six collaborators. The dispatchers, HTTP
 * client, reporter and request params come in as constructor providers. The response parser and
 * error handler are fixed to the ResponseParserProvider and ErrorHandlerProvider singletons, so
 * callers cannot swap them. Each get() pulls one value from every provider.
 */
package com.yandex.passport.internal.network.backend.requests.token;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TokenRequestProvider implements Factory {
  public final Provider<DispatcherProvider> coroutineDispatchers;

  public final Provider<OkHttpRequestUseCase> networkClient;

  public final Provider<AuthReporter> analyticsTracker;

  public final Provider<TokenRequest.ResponseParser> responseParserProvider;

  public final Provider<TokenRequest.ErrorHandler> errorHandlerProvider;

  public final Provider<TokenRequest.RequestParams> requestParamsProvider;

  public TokenRequestProvider(
      final Provider<DispatcherProvider> coroutineDispatchers,
      final Provider<OkHttpRequestUseCase> networkClient, final Provider<AuthReporter> analyticsTracker,
      final Provider<TokenRequest.RequestParams> requestParamsProvider) {
    this.coroutineDispatchers = coroutineDispatchers;
    this.networkClient = networkClient;
    this.analyticsTracker = analyticsTracker;
    // These singleton factories allocate on every get(), so each TokenRequest receives its own
    // parser and error handler.
    this.responseParserProvider = ResponseParserProvider.InstanceHolder.instance;
    this.errorHandlerProvider = ErrorHandlerProvider.InstanceHolder.instance;
    this.requestParamsProvider = requestParamsProvider;
  }

  @Override
  public final Object get() {
    // Arguments are positional: dispatchers, client, reporter, parser, error handler, params,
    // matching the TokenRequest constructor.
    return new TokenRequest(
        this.coroutineDispatchers.get(),
        this.networkClient.get(),
        this.analyticsTracker.get(),
        this.responseParserProvider.get(),
        this.errorHandlerProvider.get(),
        this.requestParamsProvider.get()
    );
  }
}
