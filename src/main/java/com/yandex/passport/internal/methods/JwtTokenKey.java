/*
 * Singleton TypedKey for ClientToken values named "jwt_token", built with flag true.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.entities.ClientToken;

public final class JwtTokenKey extends TypedKey<ClientToken>
{
  public static final JwtTokenKey INSTANCE = new JwtTokenKey();

  public JwtTokenKey()
  {
    super("jwt_token", true);
  }
}
