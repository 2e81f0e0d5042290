/*
 * Builds the scope set for the session and asks each listed client for its remote service with it.
 * Scopes start from the session info, or are empty when there is none. They are stored on the
 * handler's state, and then every client receives the manager's account accessor along with those
 * scopes.
 */
package api.connection;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import api.ServiceApi;
import internal.SessionInfo;

/**
 * Resolves required scopes before the client starts connecting to the service.
 */
public final class ResolveScopesTask extends BaseTask {

	public final ArrayList<ServiceApi.ApiClient> clients;

	public final ConnectionHelper manager;

	public ResolveScopesTask(ConnectionHelper connectionHelper, ArrayList<ServiceApi.ApiClient> clientList) {
		super(connectionHelper);
		manager = connectionHelper;
		clients = clientList;
	}

	@Override
	public final void execute() {

		ConnectionHelper global = manager;

		SessionState state = global.handler.state;
		ApiHandler handler = global.handler;

		final SessionInfo sessionInfo = global.sessionInfo;
		final Set<Scope> scopes;

		if (sessionInfo == null) {
			scopes = Collections.emptySet();
		}
		else {
			// A new HashSet is built, so adding to it leaves the session info's own scope set
			// unchanged.
			scopes = new HashSet<>(sessionInfo.scopes);

			Map session = sessionInfo.apiSettings;
			Set<ServiceApi> keys = session.keySet();

			for (ServiceApi key : keys) {

				if (!handler.registry.containsKey(key.clientKey)) {
					scopes.addAll(null);
				}
			}
		}

		state.scopes = scopes;

		List<ServiceApi.ApiClient> clients = this.clients;
		int size = this.clients.size();

		for (int index = 0; index < size; index++) {
			// Scopes are read back from handler.state, the same object that state refers to, so
			// each client gets the set stored above.
			clients.get(index).getRemoteService(
				global.accountAccessor, handler.state.scopes);
		}
	}
}
