/*
 * Singleton TypedKey for Uid values named "parent-uid", built with the flag false.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.entities.Uid;

public final class ParentUidKey extends TypedKey<Uid>
{
  public static final ParentUidKey INSTANCE = new ParentUidKey();

  public ParentUidKey()
  {
    super("parent-uid", false);
  }
}
