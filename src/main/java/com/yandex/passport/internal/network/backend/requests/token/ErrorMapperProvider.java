/*
 * Dagger factory that returns a new GetMasterTokenByCookieRequest.ResultTransformer on every
 * get(), passing it the AnalyticsTracker obtained from the injected provider.
 */
package com.yandex.passport.internal.network.backend.requests.token;

import com.yandex.passport.internal.analytics.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ErrorMapperProvider implements Factory {
  public final Provider<AnalyticsTracker> trackerProvider;

  public ErrorMapperProvider(final Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public final Object get() {
    return new GetMasterTokenByCookieRequest.ResultTransformer(this.trackerProvider.get());
  }
}
