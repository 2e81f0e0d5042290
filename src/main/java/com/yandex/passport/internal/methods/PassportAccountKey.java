package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.account.AccountData;

/**
 * Typed key for AccountData values under "passport-account", with the flag set to true.
 */
public final class PassportAccountKey extends TypedKey<AccountData>
{
  public static final PassportAccountKey INSTANCE = new PassportAccountKey();

  public PassportAccountKey()
  {
    super("passport-account", true);
  }
}
