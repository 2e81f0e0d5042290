/*
 * Supplies a ResourceHandle through getLocker; SlothDependencies holds one as orientationLocker.
 */
package com.yandex.passport.sloth.ui.dependencies;

import com.yandex.passport.common.ResourceHandle;

public interface OrientationDependency {
    ResourceHandle getLocker();
}
