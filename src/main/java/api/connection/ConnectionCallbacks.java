package api.connection;

import android.os.Bundle;

/**
 * Callbacks for connection and suspension events.
 */
public interface ConnectionCallbacks {

	/**
	 * Called once the connection is ready. The hint may carry extra data.
	 */
	void onConnected(Bundle connectionHint);

	/**
	 * Called when the connection is suspended. cause gives the reason.
	 */
	void onConnectionSuspended(int cause);
}
