// Stands for androidx.lifecycle.MethodCallsLogger: c() is approveCall for a method without arguments.
package f;

import androidx.lifecycle.MethodCallsLogger;

public final class o_2 {
    private final MethodCallsLogger logger;

    public o_2(MethodCallsLogger logger) {
        this.logger = logger;
    }

    public boolean c(String name) {
        return logger.approveCall(name, 1);
    }
}
