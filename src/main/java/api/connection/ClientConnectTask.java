/*
 * Checks service availability for the clients in the listener map, then connects them. Clients are
 * split into those that need Play Services without auto-management and all the others, and
 * availability is probed over only one of the two lists. A non-zero code posts a failure result to
 * the handler and stops. Otherwise the sign-in session is connected while dispatching, and each
 * client either connects with its listener or has an AccountSlabView posted for it.
 */
package api.connection;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;

import api.ServiceApi;
import internal.AvailabilityChecker;
import signin.SignInSession;

/**
 * Task to connect all client instances.
 */
public final class ClientConnectTask extends BaseTask {

	public final Map<ServiceApi.ApiClient, ConnectionResultListener> connectionInfos;

	public final ConnectionHelper manager;

	public ClientConnectTask(ConnectionHelper connectionHelper, HashMap<ServiceApi.ApiClient, ConnectionResultListener> infoMap) {
		super(connectionHelper);
		manager = connectionHelper;
		connectionInfos = infoMap;
	}

	@Override
	@GuardedBy("mLock")
	public final void execute() {
		AvailabilityChecker helper = new AvailabilityChecker(manager.settings);
		final List<ServiceApi.ApiClient> notApiClients = new ArrayList<>();
		final List<ServiceApi.ApiClient> apiClients = new ArrayList<>();

		Map<ServiceApi.ApiClient, ConnectionResultListener> infos = connectionInfos;

		// A client goes into notApiClients only when it requires Play Services and its listener's
		// autoManage is false; a Play Services client with autoManage true goes into apiClients.
		for (ServiceApi.ApiClient next : infos.keySet()) {
			if (next.requiresPlayServices() && !infos.get(next).autoManage) {
				notApiClients.add(next);
			}
			else {
				apiClients.add(next);
			}
		}

		int availabilityCode = -1;
		Context context = manager.context;
		int index = 0;

		// With only apiClients, one passing check (code 0) is enough, and the do-while exits on
		// the first 0. If the map is empty, no check runs and the code stays -1, which is then
		// reported as a failure.
		if (notApiClients.isEmpty()) {
			// Stops at the first available client.
			final int count = apiClients.size();
			do {
				if (index >= count) {
					break;
				}

				ServiceApi.ApiClient element = apiClients.get(index);
				availabilityCode = helper.check(context, element);
				index++;
			} while (availabilityCode != 0);
		}
		else {
			// Stops at the first unavailable client.
			final int count = notApiClients.size();
			// Here every client must pass. The loop stops at the first non-zero code, so checks
			// returning 0, 2, 0 end with code 2.
			while (index < count) {

				ServiceApi.ApiClient element = notApiClients.get(index);
				availabilityCode = helper.check(context, element);
				index++;

				if (availabilityCode != 0) {
					break;
				}
			}
		}

		ApiHandler handler = manager.handler;

		if (availabilityCode != 0) {
			ConnectionResult result = new ConnectionResult(availabilityCode, null);
			handler.post(new ConnectionResultTask(this, manager, result));
			return;
		}

		if (manager.dispatching) {
			SignInSession client = manager.handle;
			if (client != null) {
				client.connect();
			}
		}

		for (ServiceApi.ApiClient next : infos.keySet()) {

			ConnectionResultListener info = infos.get(next);

			// Availability is checked again for each client, so a Play Services client that fails
			// is routed to the handler instead of connecting.
			if (!next.requiresPlayServices() || helper.check(context, next) == 0) {
				next.connect(info);
			}
			else {
				handler.post(new AccountSlabView(manager, info));
			}
		}
	}
}
