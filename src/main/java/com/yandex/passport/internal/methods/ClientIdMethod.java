package com.yandex.passport.internal.methods;

/**
 * Client id argument; the int selects which of two keys the string is written under.
 */
public final class ClientIdMethod extends ValueParam
{
  public ClientIdMethod(String paramString, int paramInt)
  {
    // mode 1 stores the value under the alternative key
    super(paramInt != 1 ? ClientIdKey.INSTANCE : ClientIdAlternativeKey.INSTANCE, paramString);
  }
}
