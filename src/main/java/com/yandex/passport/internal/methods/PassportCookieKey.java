/*
 * Singleton TypedKey for Cookie values named "passport-cookie" with flag false; SessionMethod's
 * Cookie constructor uses it.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.entities.Cookie;

public final class PassportCookieKey extends TypedKey<Cookie>
{
  public static final PassportCookieKey INSTANCE = new PassportCookieKey();

  public PassportCookieKey()
  {
    super("passport-cookie", false);
  }
}
