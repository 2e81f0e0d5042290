/*
 * Receives connection and sign-in failures for one client, identified by apiKey in the manager's
 * clientRecords. Connection failures are reposted to the manager handler as a
 * ResultDispatchRunnable, which later reads this object's accountAccessor, scopes and inProgress
 * fields. Sign-in failures disconnect the client with a message and report the failure on its
 * record.
 */
package api.connection;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;

import java.util.Map;
import java.util.Set;

import api.ServiceApi;
import internal.AccountAccessor;
import internal.BaseServiceClient;
import internal.Checks;

public final class ClientSignInHandler implements BaseServiceClient.ConnectionCallback,
                                                  SignInListener {

	public final AccountSlabBindAction<?> apiKey;

	public final ApiManager manager;

	public AccountAccessor accountAccessor;
	public final ServiceApi.ApiClient client;
	public Set<Scope> scopes;
	public boolean inProgress;

	public ClientSignInHandler(ApiManager apiManager, ServiceApi.ApiClient apiClient,
	                           AccountSlabBindAction<?> key) {
		manager = apiManager;
		accountAccessor = null;
		scopes = null;
		inProgress = false;
		client = apiClient;
		apiKey = key;
	}

	@Override
	public final void onConnectionFailed(ConnectionResult result) {

		ApiManager manager = this.manager;

		// Posting moves the handling onto the handler's thread instead of the caller's.
		manager.handler.post(new ResultDispatchRunnable(
			this, result
		));
	}

	public final void onSignInFailed(ConnectionResult result) {

		ApiManager manager = this.manager;
		Map clientRecord = manager.clientRecords;

		// If there is no record for the key, nothing is disconnected or reported.
		ClientRecord record = (ClientRecord) clientRecord.get(apiKey);

		if (record != null) {
			// This must run on the record's manager handler thread, which Checks.checkThread
			// verifies.
			Checks.checkThread(record.manager.handler);

			ServiceApi.ApiClient client = record.client;

			String valueOf = String.valueOf(result);
			String valueOf1 = client.getClass().getName();

			client.disconnect(
				new StringBuilder(valueOf1.length() + 25 + valueOf.length()).append("onSignInFailed for ").append(valueOf1).append(" with ").append(valueOf).toString()
			);

			record.reportFailure(result, null);
		}
	}
}
