/*
 * Background task that reports to the session service that a module has finished. run() sends only
 * the session id and module name in the Bundle. The module version is not part of the request; it
 * goes, together with the same id and name, into the ModuleCompletedCallback that receives the
 * reply. A RemoteException is only logged, and nothing else happens.
 */
package app.pelledex;

import android.os.Bundle;
import android.os.RemoteException;

public final class NotifyModuleCompletedTask extends r9.SessionTask {


    public final SessionOwner owner;
    public final int sessionId;
    public final String moduleName;
    public final w9.TaskCallback completion;

    /**
     * Kept only for the ModuleCompletedCallback built in run(); it is never written into the
     * request Bundle.
     */
    public final int moduleVersion;



    public NotifyModuleCompletedTask(SessionOwner sessionOwner, w9.TaskCallback callback, int sessionId, String moduleName, w9.TaskCallback callback1, int version) {
        super(callback);
        owner = sessionOwner;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        completion = callback1;
        moduleVersion = version;
    }

    @Override
    public final void run() {

        try {
        SessionOwner sessionOwner = owner;

            r9.SessionService sessionService = sessionOwner.connection.service;
            String packName = sessionOwner.packageName;
            int sessionId = this.sessionId;
            String moduleName = this.moduleName;

            Bundle bundle = new Bundle();
            bundle.putInt("session_id", sessionId);
            bundle.putString("module_name", moduleName);
            ModuleCompletedCallback moduleCallback = new ModuleCompletedCallback(owner, completion, this.sessionId, this.moduleName, this.moduleVersion);

            sessionService.notifyModuleCompleted(packName, bundle, SessionOwner.defaultOptions(), moduleCallback);
        } catch (RemoteException remoteexception) {

            SessionOwner.logger.error(remoteexception, "notifyModuleCompleted");

        }
    }
}
