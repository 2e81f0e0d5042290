/*
 * Links an ApiManager to a host lifecycle. The constructor registers the helper with the host
 * under the name "ConnectionlessLifecycleHelper". On start or resume, the helper registers with
 * the manager if pendingRequests is not empty. On stop, it clears started and, under ApiManager's
 * shared lock, detaches itself and clears helperKeys only if the manager still points at it.
 * Errors go to the manager's handleConnectionFailure, and a service disconnect sends message 3 to
 * the manager's handler.
 */
package api.connection;

import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;

import collection.CompactSet;
import common.ApiAvailability;

public final class ConnectionlessLifecycleHelper extends LifecycleHelper {

    public final CompactSet<ApiIdentifier<?>> pendingRequests = new CompactSet<>(0);
    // The other side of the interface. We notify this when certain events occur.
    public final ApiManager manager;

    public ConnectionlessLifecycleHelper(LifecycleHost fragment, ApiManager manager) {
        super(fragment);
        Object unused = ApiAvailability.instance;
        this.manager = manager;
        fragment.addCallback("ConnectionlessLifecycleHelper", this);
    }

    @Override
    public final void onResume() {
        if (!this.pendingRequests.isEmpty()) {
            this.manager.registerLifecycleHelper(this);
        }
    }
    @Override
    public final void onStart() {
        this.started = true;
        if (!this.pendingRequests.isEmpty()) {
            this.manager.registerLifecycleHelper(this);
        }
    }
    @Override
    public final void onStop() {
        this.started = false;
        ApiManager manager = this.manager;
        synchronized (ApiManager.lock) {
            // The identity check stops this helper's onStop from detaching a different helper that
            // the manager now holds.
            if (manager.lifecycleHelper == this) {
                manager.lifecycleHelper = null;
                manager.helperKeys.clear();
            }
        }
    }

    @Override
    public final void onError(ConnectionResult connectionResult, int index) {
        this.manager.handleConnectionFailure(connectionResult, index);
    }
    @Override
    public final void onServiceDisconnected() {
        Handler p = this.manager.handler;
        p.sendMessage(p.obtainMessage(3));
    }
}
