/*
 * Dagger factory that assembles a GetMasterTokenByCookieRequest from six collaborators. Five
 * arrive as constructor providers, including the ResultTransformer and the request factory. The
 * ResponseTransformer is fixed to the PolicyProvider singleton. Each get() pulls one value from
 * every provider and passes them positionally.
 */
package com.yandex.passport.internal.network.backend.requests.token;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.analytics.AuthReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TokenRequestWithPolicyProvider implements Factory {
  public final Provider<DispatcherProvider> coroutineDispatchers;

  public final Provider<OkHttpRequestUseCase> networkClient;

  public final Provider<AuthReporter> analyticsTracker;

  /**
   * Despite its name, this field supplies the ResponseTransformer, not a policy type.
   */
  public final Provider<GetMasterTokenByCookieRequest.ResponseTransformer> policyProvider;

  /**
   * Despite its name, this field supplies the ResultTransformer, which needs an AnalyticsTracker
   * when ErrorMapperProvider builds it.
   */
  public final Provider<GetMasterTokenByCookieRequest.ResultTransformer> errorHandlerProvider;

  public final Provider<GetMasterTokenByCookieRequest.RequestFactory> requestParamsProvider;

  public TokenRequestWithPolicyProvider(
      final Provider<DispatcherProvider> coroutineDispatchers,
      final Provider<OkHttpRequestUseCase> networkClient, final Provider<AuthReporter> analyticsTracker,
      final Provider<GetMasterTokenByCookieRequest.ResultTransformer> errorHandlerProvider,
      final Provider<GetMasterTokenByCookieRequest.RequestFactory> requestParamsProvider) {
    this.coroutineDispatchers = coroutineDispatchers;
    this.networkClient = networkClient;
    this.analyticsTracker = analyticsTracker;
    // Only this collaborator is not injected; PolicyProvider allocates a new ResponseTransformer
    // on every get().
    this.policyProvider = PolicyProvider.InstanceHolder.instance;
    this.errorHandlerProvider = errorHandlerProvider;
    this.requestParamsProvider = requestParamsProvider;
  }

  @Override
  public final Object get() {
    // The response transformer goes fourth and the result transformer fifth; swapping these fields
    // would break the constructor's type match.
    return new GetMasterTokenByCookieRequest(
        this.coroutineDispatchers.get(),
        this.networkClient.get(),
        this.analyticsTracker.get(),
        this.policyProvider.get(),
        this.errorHandlerProvider.get(),
        this.requestParamsProvider.get()
    );
  }
}
