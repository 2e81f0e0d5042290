/*
 * Adapts an ApiInstance to the connection-client interface. Queued requests go to the instance's
 * scheduler with type 1, and the looper comes straight from the instance.
 */
package api.connection;

import android.os.Looper;

import com.google.android.gms.common.api.internal.a_2;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

import api.ApiInstance;
import api.ApiResult;
import api.ServiceApi;

public final class ClientApiAdapter<T extends ServiceApi.Options> extends ConnectionlessUnsupportedClient {

	@NotOnlyInitialized
	public final ApiInstance<T> client;

	public ClientApiAdapter(ApiInstance<T> instance) {
		client = instance;
	}

	@Override
	public final <A, T extends a_2<? extends ApiResult, A>>
	T enqueue(T request) {
		// Returns the caller's own request object after scheduling, not a new one.
		client.schedule(1, request);
		return request;
	}

	@Override
	public final Looper getLooper() {
		return client.looper;
	}
}
