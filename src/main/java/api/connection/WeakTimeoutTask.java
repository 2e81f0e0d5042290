/*
 * StateMonitor whose state-change callback resumes a ClientConnection only while it is marked
 * resuming, checking and resuming under the connection's lock.
 */
package api.connection;

import monitor.StateMonitor;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;

public final class WeakTimeoutTask extends StateMonitor {
    /**
     * Held weakly so this monitor does not keep the connection alive; once the connection is
     * collected, onStateChanged does nothing.
     */
    public final WeakReference<ClientConnection> reference;

    public WeakTimeoutTask(ClientConnection clientConnection) {
        reference = new WeakReference<>(clientConnection);
    }

    @Override
    public final void onStateChanged() {
        ClientConnection connection = reference.get();
        if (connection == null) {
            return;
        }
        Lock lock = connection.lock;
        lock.lock();
        try {
            if (connection.resuming) {
                connection.resume();
            }
        } finally {
            lock.unlock();
        }
    }
}
