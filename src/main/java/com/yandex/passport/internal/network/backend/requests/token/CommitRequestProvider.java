/*
 * Dagger factory that assembles a CommitRequest from six collaborators. Four come in as
 * constructor providers. The response parser and error handler are fixed to the singleton
 * factories of their types, so callers cannot swap them. Each get() pulls one value from every
 * provider and passes them positionally to the CommitRequest constructor.
 */
package com.yandex.passport.internal.network.backend.requests.token;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CommitRequestProvider implements Factory {
  public final Provider<DispatcherProvider> coroutineDispatchers;

  public final Provider<OkHttpRequestUseCase> networkClient;

  public final Provider<AuthReporter> analyticsTracker;

  public final Provider<CommitRequest.ResponseParser> responseParserProvider;

  public final Provider<CommitRequest.ErrorHandler> errorHandlerProvider;

  public final Provider<CommitRequest.RequestFactory> requestParamsProvider;

  public CommitRequestProvider(
      final Provider<DispatcherProvider> coroutineDispatchers,
      final Provider<OkHttpRequestUseCase> networkClient, final Provider<AuthReporter> analyticsTracker,
      final Provider<CommitRequest.RequestFactory> requestParamsProvider) {
    this.coroutineDispatchers = coroutineDispatchers;
    this.networkClient = networkClient;
    this.analyticsTracker = analyticsTracker;
    // These two are not constructor parameters, yet each get() still yields fresh instances,
    // because both singleton factories allocate on every call.
    this.responseParserProvider = CommitResponseParserProvider.InstanceHolder.instance;
    this.errorHandlerProvider = CommitErrorHandlerProvider.InstanceHolder.instance;
    this.requestParamsProvider = requestParamsProvider;
  }

  @Override
  public final Object get() {
    // Argument order must match the CommitRequest constructor: dispatchers, client, reporter,
    // parser, error handler, request factory.
    return new CommitRequest(
        this.coroutineDispatchers.get(),
        this.networkClient.get(),
        this.analyticsTracker.get(),
        this.responseParserProvider.get(),
        this.errorHandlerProvider.get(),
        this.requestParamsProvider.get()
    );
  }
}
