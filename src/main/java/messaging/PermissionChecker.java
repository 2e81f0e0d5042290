/*
 * Tells whether the app holds the wake lock and network state permissions, checking each once and
 * caching the answer in the process-wide instance returned by getInstance.
 */
package messaging;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayDeque;

import javax.annotation.concurrent.GuardedBy;

public final class PermissionChecker {

    public static PermissionChecker sInstance;

    @GuardedBy("this")
    public String sender = null;

    /**
     * Null means not yet checked; after the first check the stored answer is returned even if the
     * grant changes later.
     */
    public Boolean hasWakeLockPermission = null;
    public Boolean hasNetworkStatePermission = null;
    public final ArrayDeque pending = new ArrayDeque();

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized PermissionChecker getInstance() {
        if (sInstance == null) {
            sInstance = new PermissionChecker();
        }
        return sInstance;
    }

    public final boolean hasNetworkStatePermission(Context context) {
        if (this.hasNetworkStatePermission == null) {
            // checkCallingOrSelfPermission also counts a permission held by a calling process
            // during IPC; the result is true only for PERMISSION_GRANTED.
            this.hasNetworkStatePermission = context.checkCallingOrSelfPermission(
                    "android.permission.ACCESS_NETWORK_STATE")
                    == PackageManager.PERMISSION_GRANTED;
        }
        if (!hasNetworkStatePermission) {
            Log.isLoggable("FirebaseMessaging", 3);
        }
        return this.hasNetworkStatePermission.booleanValue();
    }

    public final boolean hasWakeLockPermission(Context context) {
        if (this.hasWakeLockPermission == null) {
            this.hasWakeLockPermission = Boolean.valueOf(
                    context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK")
                            == PackageManager.PERMISSION_GRANTED);
        }
        if (!hasWakeLockPermission) {
            Log.isLoggable("FirebaseMessaging", 3);
        }
        return hasWakeLockPermission.booleanValue();
    }
}
