/*
 * Singleton ParameterlessKey using the default constructor; callers share INSTANCE.
 */
package com.yandex.passport.internal.methods;

public final class NoArgMethodKey extends ParameterlessKey
{
  public static final NoArgMethodKey INSTANCE = new NoArgMethodKey();
}
