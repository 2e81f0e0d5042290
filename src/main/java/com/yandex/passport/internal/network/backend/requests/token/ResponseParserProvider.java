/*
 * Dagger factory with no inputs that returns a new TokenRequest.ResponseParser per get();
 * TokenRequestProvider uses its InstanceHolder singleton.
 */
package com.yandex.passport.internal.network.backend.requests.token;

import dagger.internal.Factory;

public final class ResponseParserProvider implements Factory {
  public static final class InstanceHolder {
    public static final ResponseParserProvider instance = new ResponseParserProvider();
  }

  @Override
  public final Object get() {
    return new TokenRequest.ResponseParser();
  }
}
