package com.yandex.passport.internal.network.client;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.common.TldResolver;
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
    public final Map<Environment, ApiHolder> apiHolders = new HashMap<>();
    public final Map<Environment, BrowserClient> browserClients = new HashMap<>();
    public final ContextUtils contextUtils;
    public final AnalyticsHelper analyticsHelper;
    public final Map<Integer, BackendClient> backendClientsById;
    public final Map<Integer, BrowserClient> browserClientsById;

    /** The graph's form: the clients of every environment made beforehand, keyed by the environment's id. */
    public ClientChooser(Map<Integer, BackendClient> backendClientsById, Map<Integer, BrowserClient> browserClientsById) {
        this.okHttpClient = null;
        this.baseUrlDispatcher = null;
        this.properties = null;
        this.contextUtils = null;
        this.analyticsHelper = null;
        this.backendClientsById = backendClientsById;
        this.browserClientsById = browserClientsById;
    }

    public ClientChooser(OkHttpClient okHttpClient, BaseUrlDispatcher baseUrlDispatcher, AuthProperties properties) {
        this(okHttpClient, baseUrlDispatcher, properties, null, null);
    }

    public ClientChooser(OkHttpClient okHttpClient, BaseUrlDispatcher baseUrlDispatcher, AuthProperties properties, ContextUtils contextUtils, AnalyticsHelper analyticsHelper) {
        this.okHttpClient = okHttpClient;
        this.baseUrlDispatcher = baseUrlDispatcher;
        this.properties = properties;
        this.contextUtils = contextUtils;
        this.analyticsHelper = analyticsHelper;
        this.backendClientsById = null;
        this.browserClientsById = null;
    }

    public synchronized BrowserClient getBrowserClient(Environment environment) {
        BrowserClient client = this.browserClients.get(environment);
        if (client == null && this.browserClientsById != null) {
            client = this.browserClientsById.get(environment.getId());
        } else if (client == null) {
            client = new BrowserClient(getMasterCredentials(environment), environment, this.baseUrlDispatcher, this.contextUtils, this.analyticsHelper, new TldResolver(), null);
            this.browserClients.put(environment, client);
        }
        return client;
    }

    public final BrowserClient getClient(Environment environment) {
        return getBrowserClient(environment);
    }

    private ClientCredentials getMasterCredentials(Environment environment) {
        ClientCredentials masterCredentials = this.properties.masterCredentialsMap.get(environment);
        return masterCredentials != null ? masterCredentials : this.properties.getClientCredentials(environment);
    }

    public synchronized BackendClient getBackendClient(Environment environment) {
        BackendClient client = this.backendClients.get(environment);
        if (client == null && this.backendClientsById != null) {
            client = this.backendClientsById.get(environment.getId());
        } else if (client == null) {
            client = new BackendClient(this.okHttpClient, new Requester(environment, this.baseUrlDispatcher), getMasterCredentials(environment));
            this.backendClients.put(environment, client);
        }
        return client;
    }

    public synchronized ApiHolder getApiHolder(Environment environment) {
        ApiHolder holder = this.apiHolders.get(environment);
        if (holder == null) {
            BackendClient backendClient = getBackendClient(environment);
            holder = new ApiHolder(backendClient.okHttpClient, backendClient.requester, new NetworkApi(this.properties),
                    backendClient.analyticsHelper != null ? backendClient.analyticsHelper : this.analyticsHelper, backendClient.applicationDetailsProvider);
            this.apiHolders.put(environment, holder);
        }
        return holder;
    }

    public final BrowserClient getFrontendClient(Environment environment) {
        return getBrowserClient(environment);
    }
}
