/*
 * Singleton StringKey named "debug-json", built with the two-argument constructor and 1.
 */
package com.yandex.passport.internal.methods;

public final class DebugJsonKey extends StringKey
{
  public static final DebugJsonKey INSTANCE = new DebugJsonKey();

  public DebugJsonKey()
  {
    super("debug-json", 1);
  }
}
