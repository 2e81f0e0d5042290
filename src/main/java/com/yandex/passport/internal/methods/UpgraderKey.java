/*
 * Singleton ClassKey identified by the Kotlin class of UpgradeStatus, obtained via
 * Reflection.getOrCreateKotlinClass rather than a string name.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.upgrader.UpgradeStatus;
import kotlin.jvm.internal.Reflection;

public final class UpgraderKey extends ClassKey<UpgradeStatus>
{
  public static final UpgraderKey INSTANCE = new UpgraderKey();

  public UpgraderKey()
  {
    super(Reflection.getOrCreateKotlinClass(UpgradeStatus.class));
  }
}
