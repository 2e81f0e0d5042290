/*
 * Abstract checked exception whose fillInStackTrace returns null without calling super, so no
 * trace is captured. At class load, isTestRun records whether the surefire.test.class.path system
 * property is set.
 */
package app.barcode;

public abstract class SilentException extends Exception {
    public static final boolean isTestRun;
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    static {
        String str = System.getProperty("surefire.test.class.path");
        // True whenever the property exists, whatever its value; it is read once and never
        // updated.
        isTestRun = str != null;
    }

    // Stack traces are never filled in
    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }
}
