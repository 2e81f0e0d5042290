/*
 * Dagger factory with no inputs that returns a new TokenRequest.ErrorHandler per get();
 * TokenRequestProvider uses its InstanceHolder singleton.
 */
package com.yandex.passport.internal.network.backend.requests.token;

import dagger.internal.Factory;

public final class ErrorHandlerProvider implements Factory {
  public static final class InstanceHolder {
    public static final ErrorHandlerProvider instance = new ErrorHandlerProvider();
  }

  @Override
  public final Object get() {
    return new TokenRequest.ErrorHandler();
  }
}
