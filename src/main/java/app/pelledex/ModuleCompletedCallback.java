/*
 * Stamps the session id, module name and module version onto each reply bundle, replacing any
 * values the service set under those keys, then lets SessionCallback complete the task with it.
 */
package app.pelledex;

import android.os.Bundle;

/**
 * Reply of notifyModuleCompleted; the reply is completed with the session, module and version it
 * was sent for.
 */
public final class ModuleCompletedCallback extends SessionCallback {
    public final int sessionId;
    public final String moduleName;
    public final int moduleVersion;

    public ModuleCompletedCallback(SessionOwner owner, w9.TaskCallback completion, int sessionId, String moduleName, int moduleVersion) {
        super(owner, completion);
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.moduleVersion = moduleVersion;
    }

    @Override
    public final void onResult(Bundle result) {
        result.putInt("session_id", this.sessionId);
        result.putString("module_name", this.moduleName);
        result.putInt("module_version", this.moduleVersion);
        // Must follow the puts, since super.onResult hands this bundle to the completion.
        super.onResult(result);
    }
}
