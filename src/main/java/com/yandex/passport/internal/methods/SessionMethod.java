/*
 * Wraps one of three inputs as a ValueParam: a Cookie under PassportCookieKey, a PersonProfile
 * under PersonProfileKey, or a String whose key depends on an int mode, where 0 or 1 picks
 * MasterTokenKey.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.entities.Cookie;
import com.yandex.passport.internal.entities.PersonProfile;

public final class SessionMethod extends ValueParam
{
  public SessionMethod(Cookie paramCookie)
  {
    super(PassportCookieKey.INSTANCE, paramCookie);
  }

  public SessionMethod(String paramString, int paramInt)
  {
    // mode 3 stores the value under the alternative key
    super(paramInt != 3 ? MasterTokenKey.INSTANCE : TrackIdStringMethod.INSTANCE, paramString);
  }

  public SessionMethod(PersonProfile paramPersonProfile)
  {
    super(PersonProfileKey.INSTANCE, paramPersonProfile);
  }
}
