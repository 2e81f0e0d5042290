/*
 * Background task that sends the owner's pack map to the session service. run() turns the map into
 * a list with SessionOwner.buildPackList and calls syncPacks with a SyncPacksCallback that wraps
 * the completion callback. Unlike the notify tasks, a RemoteException here is both logged and
 * passed to the callback's fail method, wrapped in a RuntimeException.
 */
package app.pelledex;

import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

public final class SyncPacksTask extends r9.SessionTask {

    public final SessionOwner sessionOwner;
    public final Map packs;
    public final w9.TaskCallback callback;

    /**
     * The map is stored as given, not copied, so changes the caller makes before run() executes
     * are what gets sent.
     */
    public SyncPacksTask(SessionOwner sessionOwner, w9.TaskCallback callback, HashMap hashMap, w9.TaskCallback callback1) {
        super(callback);

        this.sessionOwner = sessionOwner;
        packs = hashMap;
        this.callback = callback1;

    }

    @Override
    public final void run() {

        w9.TaskCallback callback = this.callback;
        SessionOwner sessionOwner = this.sessionOwner;

        try {
            r9.SessionService sessionService = sessionOwner.connection.service;
            String packName = sessionOwner.packageName;

            sessionService.syncPacks(packName, SessionOwner.buildPackList(packs), new SyncPacksCallback(sessionOwner, callback));

        } catch (RemoteException remoteexception) {

            SessionOwner.logger.error(remoteexception, "syncPacks");
            callback.fail(new RuntimeException(remoteexception));

        }
    }
}
