/*
 * Task-backed call that removes a listener registration by key from a connection's
 * listenerRegistrations. When no registration is stored for the key, shouldAutoResolve returns
 * false, getRequiredFeatures returns null, and unregisterListener completes the task with FALSE.
 * setResultPending does nothing, so this call is never recorded in a CallTracker.
 */
package api.connection;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import tasks.TaskSource;

public final class UnregisterTask extends TaskBackedCall<Boolean> {
    public final ListenerRegistry.Key<?> key;

    public UnregisterTask(ListenerRegistry.Key<?> key, TaskSource<Boolean> taskSource) {
        super(taskSource);
        this.key = key;
    }

    @Override
    public final boolean shouldAutoResolve(ApiConnection<?> connection) {
        ListenerRegistration registration = (ListenerRegistration) connection.listenerRegistrations.get(this.key);
        if (registration != null) {
            throw null;
        }
        return false;
    }

    @Override
    public final Feature[] getRequiredFeatures(ApiConnection<?> connection) {
        ListenerRegistration registration = (ListenerRegistration) connection.listenerRegistrations.get(this.key);
        if (registration != null) {
            throw null;
        }
        return null;
    }

    @Override
    public final void unregisterListener(ApiConnection<?> connection) throws RemoteException {
        // remove both reads and deletes the entry, so a second unregister with the same key finds
        // nothing and also completes its task with FALSE.
        ListenerRegistration registration = (ListenerRegistration) connection.listenerRegistrations.remove(this.key);
        if (registration != null) {
            throw null;
        } else {
            taskSource.setResult(Boolean.FALSE);
        }
    }

    @Override
    public final void setResultPending(CallTracker tracker, boolean pending) {
    }

}
