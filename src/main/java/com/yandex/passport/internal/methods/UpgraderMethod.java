/*
 * Wraps an UpgradeStatus as a ValueParam stored under UpgraderKey, the class-based key.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.upgrader.UpgradeStatus;

public final class UpgraderMethod extends ValueParam<UpgradeStatus>
{
  public UpgraderMethod(UpgradeStatus paramUpgradeStatus)
  {
    super(UpgraderKey.INSTANCE, paramUpgradeStatus);
  }
}
