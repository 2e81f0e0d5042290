/*
 * Background task that tells the session service a session has failed. run() sends a Bundle
 * holding only the session id, together with the owner's package name and default options. It
 * passes a SessionFailedCallback that wraps the completion callback. A RemoteException is only
 * logged, so in that case this task never calls the completion callback.
 */
package app.pelledex;

import android.os.Bundle;
import android.os.RemoteException;

public final class NotifySessionFailedTask extends r9.SessionTask {


    public final SessionOwner owner;
    public final int sessionId;
    public final w9.TaskCallback completion;

    /**
     * The first callback goes to the superclass; callback1 becomes the completion given to the
     * reply callback.
     */
    public NotifySessionFailedTask(SessionOwner sessionOwner, w9.TaskCallback callback, int sessionId, w9.TaskCallback callback1) {
        super(callback);
        owner = sessionOwner;
        this.sessionId = sessionId;
        completion = callback1;
    }

    @Override
    public final void run() {

        SessionOwner sessionOwner = owner;
        try {
            r9.SessionService sessionService = sessionOwner.connection.service;
            String packName = sessionOwner.packageName;
            int sessionId = this.sessionId;

            Bundle params = new Bundle();
            params.putInt("session_id", sessionId);

            sessionService.notifySessionFailed(packName, params, SessionOwner.defaultOptions(), new SessionFailedCallback(sessionOwner, completion));

        } catch (RemoteException remoteexception) {

            SessionOwner.logger.error(remoteexception, "notifySessionFailed");

        }
    }
}
