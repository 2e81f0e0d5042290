/*
 * Singleton TypedKey for Credentials2 values, named "client-credential-provider" and built with
 * the flag set to true.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.credentials.Credentials2;

public final class ClientCredentialProviderKey extends TypedKey<Credentials2>
{
  public static final ClientCredentialProviderKey INSTANCE = new ClientCredentialProviderKey();

  public ClientCredentialProviderKey()
  {
    super("client-credential-provider", true);
  }
}
