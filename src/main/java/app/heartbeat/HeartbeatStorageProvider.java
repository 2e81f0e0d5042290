/*
 * Hands out one process-wide HeartbeatStorage, created from the Context of whichever provider
 * calls get first.
 */
package app.heartbeat;

import android.content.Context;

public final class HeartbeatStorageProvider implements ja.a_2 {
    public final Context context;

    public HeartbeatStorageProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        Context context = this.context;
        HeartbeatStorage heartbeatStorage = HeartbeatStorage.instance;
        // Creation and the returned read both happen under the class lock, so concurrent first
        // calls build only one instance. Contexts passed to later providers are then ignored.
        synchronized (HeartbeatStorage.class) {
            if (HeartbeatStorage.instance == null) {
                HeartbeatStorage.instance = new HeartbeatStorage(context);
            }
            HeartbeatStorage heartbeatStorage2 = HeartbeatStorage.instance;
            return heartbeatStorage2;
        }
    }
}
