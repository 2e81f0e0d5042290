/*
 * Lets the sloth UI lock screen orientation by forwarding to the ActivityOrientationController
 * under the SLOTH request type.
 */
package com.yandex.passport.internal.ui.sloth;

import com.yandex.passport.common.ResourceHandle;
import com.yandex.passport.internal.ui.ActivityOrientationController;
import com.yandex.passport.sloth.ui.dependencies.OrientationDependency;

public final class OrientationLocker implements OrientationDependency {
    public final ActivityOrientationController orientationController;

    public OrientationLocker(ActivityOrientationController activityOrientationController) {
        ii.l_2.f("orientationController", activityOrientationController);
        this.orientationController = activityOrientationController;
    }

    /**
     * Each call asks the controller for a new SLOTH lock and returns the controller's
     * ResourceHandle to the caller as is.
     */
    @Override // com.yandex.passport.sloth.ui.dependencies.OrientationDependency
    public final ResourceHandle getLocker() {
        ActivityOrientationController.OrientationRequest request = ActivityOrientationController.OrientationRequest.SLOTH;
        return this.orientationController.lock(request);
    }
}
