/*
 * A base class that only stores the context; PermissionChecker reads that context for its checks.
 */
package com.yandex.passport.common.permission;

import android.content.Context;

/**
 * Holds the context against which runtime permissions are checked.
 */
public class PermissionManager {
    public final Context context;

    public PermissionManager(Context context) {
        this.context = context;
    }
}
