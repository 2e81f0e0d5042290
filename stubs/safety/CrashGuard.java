// Stands for Facebook's CrashShieldHandler (com.facebook.internal.instrument.crashshield) under other member names.
package safety;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class CrashGuard {
    private CrashGuard() {
    }

    public static boolean isCrashing(Object owner) {
        return CrashShieldHandler.isObjectCrashing(owner);
    }

    /**
     * Takes the owner first, unlike CrashShieldHandler.handleThrowable, which takes the throwable
     * first.
     */
    public static void handle(Object owner, Throwable e) {
        CrashShieldHandler.handleThrowable(e, owner);
    }
}
