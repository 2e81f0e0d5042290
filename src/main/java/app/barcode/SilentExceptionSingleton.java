/*
 * Provides one shared instance, built during class initialization, whose stack trace is set to the
 * shared empty array.
 */
package app.barcode;

public final class SilentExceptionSingleton extends SilentException {
    public static final SilentExceptionSingleton INSTANCE;

    static {
        SilentExceptionSingleton sec = new SilentExceptionSingleton();
        INSTANCE = sec;
        sec.setStackTrace(SilentException.EMPTY_STACK_TRACE);
    }
}
