/*
 * Singleton TypedKey for ClientToken values named "passport-client-token" with flag false;
 * PassportClientTokenMethod and PassportClientTokenAdapter both use it.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.entities.ClientToken;

public final class PassportClientTokenKey extends TypedKey<ClientToken>
{
  public static final PassportClientTokenKey INSTANCE = new PassportClientTokenKey();

  public PassportClientTokenKey()
  {
    super("passport-client-token", false);
  }
}
