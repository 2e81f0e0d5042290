package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.account.PassportAccount;

/**
 * Typed key for PassportAccount values under "passport-account", with the flag set to true.
 */
public final class PassportAccountKey extends TypedKey<PassportAccount>
{
  public static final PassportAccountKey INSTANCE = new PassportAccountKey();

  public PassportAccountKey()
  {
    super("passport-account", true);
  }
}
