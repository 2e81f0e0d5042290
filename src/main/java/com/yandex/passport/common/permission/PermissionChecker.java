/*
 * Uses the context inherited from PermissionManager. isGranted compares ContextCompat's result
 * with 0, which is PackageManager.PERMISSION_GRANTED, so any denial gives false.
 */
package com.yandex.passport.common.permission;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Tells whether this app holds a runtime permission.
 */
public final class PermissionChecker extends PermissionManager {
    public PermissionChecker(Context context) {
        super(context);
    }

    public final boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(this.context, permission) == 0;
    }
}
