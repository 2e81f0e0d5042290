/*
 * Dagger factory with no inputs that returns a new PollRequest.Policy per get();
 * PollRequestProvider uses its InstanceHolder singleton.
 */
package com.yandex.passport.internal.network.backend.requests.token;

import dagger.internal.Factory;

public final class PollPolicyProvider implements Factory {
  public static final class InstanceHolder {
    public static final PollPolicyProvider instance = new PollPolicyProvider();
  }

  @Override
  public final Object get() {
    return new PollRequest.Policy();
  }
}
