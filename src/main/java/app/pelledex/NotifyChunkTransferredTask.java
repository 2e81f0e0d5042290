/*
 * Background task that tells the remote session service that one chunk of a slice has been
 * transferred. The constructor stores the owner, the identifiers and a completion callback. run()
 * puts the session id, module name, slice id and chunk number into a Bundle and sends it with the
 * owner's package name and default options. The reply goes to a ChunkTransferredCallback that
 * carries the completion callback. A RemoteException is only logged, so in that case this task
 * never reaches the completion callback.
 */
package app.pelledex;

import android.os.Bundle;
import android.os.RemoteException;

public final class NotifyChunkTransferredTask extends r9.SessionTask {

    public final SessionOwner owner;
    public final int sessionId;
    public final String moduleName;
    public final String sliceId;
    public final int chunkNumber;
    public final w9.TaskCallback completion;

    /**
     * The first callback goes to the superclass; callback1 is the completion handed on to the
     * service's reply callback.
     */
    public NotifyChunkTransferredTask(SessionOwner sessionOwner, w9.TaskCallback callback, int sessionId, String moduleName, String sliceId, int chunkNumber, w9.TaskCallback callback1) {
        super(callback);
        owner = sessionOwner;
        this.sessionId = sessionId;
        this.sliceId = sliceId;
        this.chunkNumber = chunkNumber;
        completion = callback1;
        this.moduleName = moduleName;
    }

    @Override
    public final void run() {

        SessionOwner sessionOwner = owner;

        try {
            r9.SessionService sessionService = sessionOwner.connection.service;
            String packName = sessionOwner.packageName;
            int sessionId = this.sessionId;
            String moduleName = this.moduleName;
            String sliceId = this.sliceId;
            int chunkNumber = this.chunkNumber;
            Bundle params = new Bundle();

            // These Bundle keys make up the request the service receives, so they must match the
            // names the receiving side reads.
            params.putInt("session_id", sessionId);
            params.putString("module_name", moduleName);
            params.putString("slice_id", sliceId);
            params.putInt("chunk_number", chunkNumber);

            sessionService.notifyChunkTransferred(packName, params, SessionOwner.defaultOptions(), new ChunkTransferredCallback(sessionOwner, completion));

        } catch (RemoteException remoteexception) {

            SessionOwner.logger.error(remoteexception, "notifyChunkTransferred");

        }
    }
}
