/*
 * Singleton StringKey named "machine-readable-login"; AuthMethod's String constructor stores under
 * it.
 */
package com.yandex.passport.internal.methods;

public final class MachineReadableLoginKey extends StringKey
{
  public static final MachineReadableLoginKey INSTANCE = new MachineReadableLoginKey();

  public MachineReadableLoginKey()
  {
    super("machine-readable-login", 1);
  }
}
