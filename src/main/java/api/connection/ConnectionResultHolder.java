package api.connection;

import com.google.android.gms.common.ConnectionResult;

import internal.Checks;

/**
 * Holds a {@link ConnectionResult} together with the id of the failing client.
 */
public final class ConnectionResultHolder {

	public final ConnectionResult result;

	public final int errorCode;

	public ConnectionResultHolder(ConnectionResult connectionResult, int code) {
		// The result must not be null. errorCode holds the id of the failing client, not an error
		// code.
		Checks.checkNotNull(connectionResult);
		result = connectionResult; errorCode = code;
	}
}
