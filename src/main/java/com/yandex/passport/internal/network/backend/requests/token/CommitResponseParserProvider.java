/*
 * Dagger factory with no inputs that returns a new CommitRequest.ResponseParser on every get();
 * CommitRequestProvider uses its InstanceHolder singleton.
 */
package com.yandex.passport.internal.network.backend.requests.token;

import dagger.internal.Factory;

public final class CommitResponseParserProvider implements Factory {
  public static final class InstanceHolder {
    public static final CommitResponseParserProvider instance = new CommitResponseParserProvider();
  }

  @Override
  public final Object get() {
    return new CommitRequest.ResponseParser();
  }
}
