/*
 * Runs on the manager handler to finish one client's connection after its result arrives. If the
 * result's f() is false, or getting the remote service throws SecurityException, the failure goes
 * to the client's record. Otherwise the service is requested with the stored accessor and scopes
 * for sign-in clients, or with default scopes for the rest.
 */
package api.connection;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

import api.ServiceApi;
import internal.AccountAccessor;

/**
 * Handles a client's connection result for a {@link ClientSignInHandler}.
 */
public final class ResultDispatchRunnable implements Runnable {

	public final ConnectionResult result;

	public final ClientSignInHandler owner;

	public ResultDispatchRunnable(ClientSignInHandler handler, ConnectionResult connectionResult) {
		owner = handler; result = connectionResult;
	}

	@Override
	public final void run() {

		ClientRecord clientRecord = (ClientRecord) owner.manager.clientRecords.get(owner.apiKey);
		// The record may be gone by the time this runs, and then the result is dropped.
		if (clientRecord == null) {
			return;
		}

		ConnectionResult connectionResult = result;

		if (connectionResult.f()) {

			owner.inProgress = true;
			ServiceApi.ApiClient client = owner.client;

			if (client.requiresSignIn()) {

				if (owner.inProgress) {

					AccountAccessor accessor = owner.accountAccessor;
					if (accessor != null) {
						client.getRemoteService(accessor, owner.scopes);
					}
				}

				return;
			}

			try {
				client.getRemoteService(null, client.getDefaultScopes());
				return;
			}
			catch (SecurityException e) {
				Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
				client.disconnect("Failed to get service from broker.");
				// The caught exception is replaced by a new result with code 10, and that result
				// is what the record receives.
				connectionResult = new ConnectionResult(10);
			}
		}

		clientRecord.reportFailure(connectionResult, null);
	}
}
