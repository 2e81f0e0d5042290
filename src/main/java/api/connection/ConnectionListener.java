/*
 * Three callbacks for a connection's outcome; unlike ConnectionCallbacks, onConnectionSuspended
 * here also takes a boolean flag.
 */
package api.connection;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * Outcome of one of the connections a ConnectionController joins.
 */
public interface ConnectionListener {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause, boolean flag);

    void onConnectionFailed(ConnectionResult connectionResult);
}
