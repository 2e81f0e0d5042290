/*
 * Dagger factory with no inputs that returns a new
 * GetMasterTokenByCookieRequest.ResponseTransformer per get(); TokenRequestWithPolicyProvider uses
 * its singleton.
 */
package com.yandex.passport.internal.network.backend.requests.token;

import dagger.internal.Factory;

public final class PolicyProvider implements Factory {
  public static final class InstanceHolder {
    public static final PolicyProvider instance = new PolicyProvider();
  }

  @Override
  public final Object get() {
    return new GetMasterTokenByCookieRequest.ResponseTransformer();
  }
}
