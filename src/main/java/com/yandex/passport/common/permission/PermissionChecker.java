package com.yandex.passport.common.permission;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Tells whether this app holds a runtime permission.
 */
public final class PermissionChecker {
    public final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    public final boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(this.context, permission) == 0;
    }
}
