/*
 * Supplies the orientation dependency of the user-menu sloth screen. getLocker returns a
 * ResourceHandle whose body is empty, and nothing here reads or sets the activity's requested
 * orientation.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import com.yandex.passport.common.ResourceHandle;
import com.yandex.passport.sloth.ui.dependencies.OrientationDependency;

/**
 * Orientation dependency of the user menu: the menu follows the device orientation, so the lock it
 * hands out holds nothing and closing it changes nothing.
 */
public final class UserMenuOrientationLockerImpl implements OrientationDependency {

    @Override
    public ResourceHandle getLocker() {
        return () -> {
        };
    }
}
