/*
 * Singleton TypedKey for UserCredentials named "credentials", with flag true; OauthBundleAdapter
 * reads its value back.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.entities.UserCredentials;

public final class CredentialsKey extends TypedKey<UserCredentials>
{
  public static final CredentialsKey INSTANCE = new CredentialsKey();

  public CredentialsKey()
  {
    super("credentials", true);
  }
}
