/*
 * Singleton StringKey named "oauth-token", built with the two-argument constructor and 1.
 */
package com.yandex.passport.internal.methods;

public final class OauthTokenKey extends StringKey
{
  public static final OauthTokenKey INSTANCE = new OauthTokenKey();

  public OauthTokenKey()
  {
    super("oauth-token", 1);
  }
}
