/*
 * Dagger factory that assembles a PollRequest from five collaborators. The dispatchers, HTTP
 * client, reporter and request factory come in as constructor providers. The policy is fixed to
 * the PollPolicyProvider singleton, so callers cannot swap it. Each get() pulls one value from
 * every provider in constructor order.
 */
package com.yandex.passport.internal.network.backend.requests.token;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PollRequestProvider implements Factory {
  public final Provider<DispatcherProvider> coroutineDispatchers;

  public final Provider<OkHttpRequestUseCase> networkClient;

  public final Provider<AuthReporter> analyticsTracker;

  public final Provider<PollRequest.Policy> policyProvider;

  public final Provider<PollRequest.RequestFactory> requestParamsProvider;

  public PollRequestProvider(
      final Provider<DispatcherProvider> coroutineDispatchers,
      final Provider<OkHttpRequestUseCase> networkClient, final Provider<AuthReporter> analyticsTracker,
      final Provider<PollRequest.RequestFactory> requestParamsProvider) {
    this.coroutineDispatchers = coroutineDispatchers;
    this.networkClient = networkClient;
    this.analyticsTracker = analyticsTracker;
    // The policy is not a constructor parameter, but each get() still gets a fresh Policy because
    // PollPolicyProvider allocates per call.
    this.policyProvider = PollPolicyProvider.InstanceHolder.instance;
    this.requestParamsProvider = requestParamsProvider;
  }

  @Override
  public final Object get() {
    // The five arguments are passed positionally, so their order must match the PollRequest
    // constructor.
    return new PollRequest(
        this.coroutineDispatchers.get(),
        this.networkClient.get(),
        this.analyticsTracker.get(),
        this.policyProvider.get(),
        this.requestParamsProvider.get()
    );
  }
}
