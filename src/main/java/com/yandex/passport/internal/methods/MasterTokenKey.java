/*
 * Singleton StringKey named "master-token"; SessionMethod uses it unless mode is 3.
 */
package com.yandex.passport.internal.methods;

public final class MasterTokenKey extends StringKey
{
  public static final MasterTokenKey INSTANCE = new MasterTokenKey();

  public MasterTokenKey()
  {
    super("master-token", 1);
  }
}
