/*
 * Connection state whose enqueue runs each call straight away instead of buffering it; the
 * connect, pause, establish and failure callbacks do nothing. submitRequest first registers the
 * call in the client's UnconsumedCalls. It then looks up the client by the call's key and fails
 * the call with status 17 when that client is disconnected and has a recorded failure. Otherwise
 * it runs the call. A DeadObjectException fails the call with status 8 and posts a
 * ConnectionRetryTask, which later reports suspension cause 1. Suspension resets the holder's
 * state before notifying its callbacks.
 */
package api.connection;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.a_2;

import internal.Checks;
import calls.EnqueuedCall;
import services.Result;
import services.ServiceApi;

public final class ConnectionAdapter implements ConnectionState {
    public final ConnectionStateHolder manager;

    public ConnectionAdapter(ConnectionStateHolder manager) {
        this.manager = manager;
    }

    @Override
    public final void onConnected(Bundle bundle) {
    }

    @Override
    public final a_2 enqueue(EnqueuedCall call) {
        submitRequest(call);
        return call;
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        ConnectionStateHolder holder = this.manager;
        holder.resetState();
        holder.callbacks.onConnectionSuspended(cause, false);
    }

    @Override
    public final void onConnectionEstablished() {
    }

    @Override
    public final void onFailure(ConnectionResult connectionResult, ServiceApi<?> api, boolean optional) {
    }

    @Override
    public final boolean canReconnect() {
        // Resets the holder's state and then reports that reconnecting is possible by returning
        // true.
        ConnectionStateHolder holder = this.manager;
        holder.apiClient.getClass();
        holder.resetState();
        return true;
    }

    @Override
    public final <A, T extends a_2<? extends Result, A>> T submitRequest(T call) {
        ConnectionStateHolder holder = this.manager;
        try {
            UnconsumedCalls unconsumedCalls = holder.apiClient.unconsumedCalls;
            // The call is added to the set, and its g is set to releaseCallback, before any check,
            // so calls that fail below are still registered.
            unconsumedCalls.calls.add(call);
            call.g.set(unconsumedCalls.releaseCallback);
            ServiceApi.Key key = call.o;
            ServiceApi.Client client = holder.apiClient.clients.get(key);
            Checks.checkNotNull(client, "Appropriate Api was not requested.");
            if (!client.isConnected() && holder.failedConnections.containsKey(key)) {
                call.n(new Status(17, null, null));
                return call;
            }
            // The inner catch fails the call; rethrowing the DeadObjectException sends control to
            // the outer catch, which schedules a retry instead of letting the exception escape.
            try {
                call.m((A) client);
                return call;
            } catch (DeadObjectException e) {
                call.n(new Status(8, null, e.getLocalizedMessage()));
                throw e;
            } catch (RemoteException e) {
                call.n(new Status(8, null, e.getLocalizedMessage()));
                return call;
            }
        } catch (DeadObjectException e) {
            // The retry is posted through postLockedTask, so onConnectionSuspended(1) runs later
            // rather than inside this call.
            holder.postLockedTask(new ConnectionRetryTask(this, this));
            return call;
        }
    }

}
