/*
 * Each lock is made by ActivityOrientationController.lock and handed back to it by close.
 */
package com.yandex.passport.internal.ui;

import com.yandex.passport.common.ResourceHandle;

/**
 * One hold on the activity's orientation; closing it releases the hold, a second close does nothing.
 */
public final class OrientationLock implements ResourceHandle {
    public final ActivityOrientationController controller;
    public final ActivityOrientationController.OrientationRequest request;
    public boolean closed;

    public OrientationLock(ActivityOrientationController controller, ActivityOrientationController.OrientationRequest request) {
        this.controller = controller;
        this.request = request;
    }

    @Override
    public void close() {
        // The flag is set before release is called, so repeated closes call release only once.
        if (!closed) {
            closed = true;
            controller.release(this);
        }
    }
}
