/*
 * Builds its ApiCaller once, in the constructor. The URL provider is invoked there a single time
 * and its result is cast to URL, so a provider that returns anything else throws
 * ClassCastException. A URL that changes later is not picked up by this client.
 */
package app.async;

import async.ContentParser;
import bindings.ApiCaller;
import bindings.SuccessStatusStrategy;
import core.HttpClient;

import java.net.URL;

import kotlin.jvm.functions.Function0;

/** A payment backend client: the base URL from its provider, HTTP set up by the network config. */
public final class NetworkClient {
    public final ClientOptions options;
    public final ApiCaller apiCaller;

    public NetworkClient(Function0<?> urlProvider, NetworkConfig networkConfig, ClientOptions options) {
        this.options = options;
        this.apiCaller = new ApiCaller(new HttpClient((URL) urlProvider.invoke(), networkConfig, new ContentParser()),
                new ContentParser(), new SuccessStatusStrategy());
    }
}
