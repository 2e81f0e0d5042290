/*
 * ENABLED and DISABLED fix the answer of forEnvironment, while AUTOMATIC derives it from the
 * environment.
 */
package payment.kit;

/**
 * Whether network calls are logged to the console.
 */
public enum ConsoleLoggingMode {
    AUTOMATIC,
    ENABLED,
    DISABLED;

    // AUTOMATIC logs everywhere but in production.
    public final boolean forEnvironment(Environment environment) {
        switch (this) {
            case ENABLED:
                return true;
            case DISABLED:
                return false;
            default:
                // A null environment counts as non-production here, so AUTOMATIC returns true.
                return environment != Environment.PRODUCTION;
        }
    }
}
