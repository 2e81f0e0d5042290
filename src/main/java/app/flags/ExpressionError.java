package app.flags;

import app.async.ExceptionEvent;

/**
 * Error raised when an expression refers to an unknown name.
 */
public final class ExpressionError extends ExceptionEvent {
    // Mode 1 reports an unknown operation, any other mode an unknown variable
    private static String message(String key, int i) {
        if (i != 1) {
            ii.l_2.f("name", key);
            return ii.l_2.l("There is no variable ", key);
        }
        ii.l_2.f("operation", key);
        return "Unknown operation '" + key + "'";
    }

    public ExpressionError(String str, int i) {
        super(message(str, i), null);
    }
}
