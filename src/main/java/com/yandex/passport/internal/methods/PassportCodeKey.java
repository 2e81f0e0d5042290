/*
 * Singleton TypedKey for AuthCode values named "passport-code"; AuthMethod's AuthCode constructor
 * writes under it.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.entities.AuthCode;

public final class PassportCodeKey extends TypedKey<AuthCode>
{
  public static final PassportCodeKey INSTANCE = new PassportCodeKey();

  public PassportCodeKey()
  {
    super("passport-code", true);
  }
}
