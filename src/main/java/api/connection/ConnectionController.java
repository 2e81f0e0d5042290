/*
 * Links a stored connection result to a ConnectionCallbacks object through two static helpers.
 * handleResult reports a connection only when a result is stored and that result is a success;
 * otherwise it does nothing. handleSuspended clears the stored result before reporting the
 * suspension, so a later handleResult stays silent until a new result is stored.
 */
package api.connection;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Joins a connection's results to the client's callbacks; the fields are guarded by lock.
 */
public final class ConnectionController {
    public final Lock lock = new ReentrantLock();
    public final ConnectionCallbacks callbacks;
    public ConnectionResult connectionResult;
    public boolean suspended;

    public ConnectionController(ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public static void handleResult(ConnectionController controller) {
        if (controller.connectionResult != null && controller.connectionResult.isSuccess()) {
            // Passes a null bundle, so the callback never receives connection hints from here.
            controller.callbacks.onConnected(null);
        }
    }

    public static void handleSuspended(ConnectionController controller, int cause, boolean flag) {
        controller.connectionResult = null;
        controller.callbacks.onConnectionSuspended(cause);
    }
}
