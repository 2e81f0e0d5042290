/*
 * Dagger factory with no inputs that returns a new CommitRequest.ErrorHandler per get(); other
 * factories reuse its InstanceHolder singleton.
 */
package com.yandex.passport.internal.network.backend.requests.token;

import dagger.internal.Factory;

public final class CommitErrorHandlerProvider implements Factory {
  public static final class InstanceHolder {
    public static final CommitErrorHandlerProvider instance = new CommitErrorHandlerProvider();
  }

  @Override
  public final Object get() {
    return new CommitRequest.ErrorHandler();
  }
}
