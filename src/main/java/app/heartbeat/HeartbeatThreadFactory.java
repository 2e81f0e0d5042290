/*
 * Wraps each runnable in a new Thread named "heartbeat-information-executor", leaving priority and
 * daemon status at Thread's defaults.
 */
package app.heartbeat;

import java.util.concurrent.ThreadFactory;

public final class HeartbeatThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "heartbeat-information-executor");
    }
}
