package com.yandex.passport.internal.network.client;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.credentials.ClientCredentials;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.NetworkApi;
import com.yandex.passport.internal.network.requester.Requester;
import com.yandex.passport.internal.properties.AuthProperties;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Hands out the clients of each environment, one of each kind per environment.
 */
public class ClientChooser {
    public final OkHttpClient okHttpClient;
    public final BaseUrlDispatcher baseUrlDispatcher;
    public final AuthProperties properties;
    public final Map<Environment, BackendClient> backendClients = new HashMap<>();
    public final Map<Environment, FrontendClient> frontendClients = new HashMap<>();
    public final Map<Environment, ApiHolder> apiHolders = new HashMap<>();

    public ClientChooser(OkHttpClient okHttpClient, BaseUrlDispatcher baseUrlDispatcher, AuthProperties properties) {
        this.okHttpClient = okHttpClient;
        this.baseUrlDispatcher = baseUrlDispatcher;
        this.properties = properties;
    }

    public synchronized BackendClient getBackendClient(Environment environment) {
        BackendClient client = this.backendClients.get(environment);
        if (client == null) {
            ClientCredentials masterCredentials = this.properties.masterCredentialsMap.get(environment);
            if (masterCredentials == null) {
                masterCredentials = this.properties.getClientCredentials(environment);
            }
            client = new BackendClient(this.okHttpClient, new Requester(environment, this.baseUrlDispatcher), masterCredentials);
            this.backendClients.put(environment, client);
        }
        return client;
    }

    public synchronized ApiHolder getApiHolder(Environment environment) {
        ApiHolder holder = this.apiHolders.get(environment);
        if (holder == null) {
            holder = new ApiHolder(this.okHttpClient, new Requester(environment, this.baseUrlDispatcher), new NetworkApi(this.properties));
            this.apiHolders.put(environment, holder);
        }
        return holder;
    }

    public synchronized FrontendClient getFrontendClient(Environment environment) {
        FrontendClient client = this.frontendClients.get(environment);
        if (client == null) {
            client = new FrontendClient(environment, this.baseUrlDispatcher);
            this.frontendClients.put(environment, client);
        }
        return client;
    }
}
