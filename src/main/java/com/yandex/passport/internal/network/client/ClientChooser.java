/*
 * Hands out per-environment BackendClient, BrowserClient and ApiHolder instances. They are either
 * created on first request and cached, or looked up in id-keyed maps supplied up front. The get
 * methods are synchronized on this chooser, so callers share one instance per environment. The
 * credentials come from the properties' master-credentials map. The chooser also builds browser
 * intents for social login, relink and mail login. Each intent starts from the social URL of the
 * environment's BrowserClient and carries its decrypted client id as the consumer.
 */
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

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.browser.BrowserUtils;
import com.yandex.passport.internal.util.Sha256Base64Hasher;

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
    /**
     * Non-null only in the id-keyed form; its presence switches getBackendClient from creating
     * clients to looking them up.
     */
    public final Map<Integer, BackendClient> backendClientsById;
    public final Map<Integer, BrowserClient> browserClientsById;

    /** The graph's form: the clients of every environment made beforehand, keyed by the environment's id. */
    public ClientChooser(Map<Integer, BackendClient> backendClientsById, Map<Integer, BrowserClient> browserClientsById) {
        // In this form the factory fields are all null, and the lookups read the id-keyed maps
        // instead of building clients.
        this.okHttpClient = null;
        this.baseUrlDispatcher = null;
        this.properties = null;
        this.contextUtils = null;
        this.analyticsHelper = null;
        this.backendClientsById = backendClientsById;
        this.browserClientsById = browserClientsById;
    }

    public ClientChooser(OkHttpClient okHttpClient, BaseUrlDispatcher baseUrlDispatcher, AuthProperties properties) {
        // contextUtils and analyticsHelper are null, so browser clients made through this form get
        // null for both.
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
        // When the id-keyed map exists, the client is read from it on every call and never cached
        // in browserClients; an id missing from the map yields null.
        if (client == null && this.browserClientsById != null) {
            client = this.browserClientsById.get(environment.getId());
        } else if (client == null) {
            // Each new client gets its own TldResolver and null applicationDetails, and it is
            // cached so later calls return the same instance.
            client = new BrowserClient(getMasterCredentials(environment), environment, this.baseUrlDispatcher, this.contextUtils, this.analyticsHelper, new TldResolver(), null);
            this.browserClients.put(environment, client);
        }
        return client;
    }

    public final BrowserClient getClient(Environment environment) {
        return getBrowserClient(environment);
    }

    /** The legacy calls of the backend that holds the account. */
    public final ApiHolder getClient(Uid uid) {
        return getApiHolder(uid.environment);
    }

    /**
     * An entry in masterCredentialsMap wins; otherwise the properties supply the environment's
     * client credentials.
     */
    private ClientCredentials getMasterCredentials(Environment environment) {
        ClientCredentials masterCredentials = this.properties.masterCredentialsMap.get(environment);
        return masterCredentials != null ? masterCredentials : this.properties.getClientCredentials(environment);
    }

    public synchronized BackendClient getBackendClient(Environment environment) {
        BackendClient client = this.backendClients.get(environment);
        if (client == null && this.backendClientsById != null) {
            client = this.backendClientsById.get(environment.getId());
        } else if (client == null) {
            // The short constructor leaves the parser-related and analytics fields null, as
            // described there.
            client = new BackendClient(this.okHttpClient, new Requester(environment, this.baseUrlDispatcher), getMasterCredentials(environment));
            this.backendClients.put(environment, client);
        }
        return client;
    }

    public synchronized ApiHolder getApiHolder(Environment environment) {
        ApiHolder holder = this.apiHolders.get(environment);
        if (holder == null) {
            // Java monitors are reentrant, so calling the synchronized getBackendClient here is
            // allowed. The holder reuses that client's OkHttpClient and Requester, so both send
            // through the same connection pool and base URL.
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

    /**
     * The social provider's login page in the browser: the browser gets only the SHA-256 of the
     * code challenge (S256), the code exchange later sends the challenge itself.
     */
    public Intent createSocialBrowserIntent(Context context, LoginProperties properties, SocialConfiguration configuration,
                                            String codeChallenge, String state) {
        // The browser receives Sha256Base64Hasher's hash of codeChallenge, labelled S256. state is
        // appended only when given.
        Uri.Builder builder = socialUri(properties.filter.primaryEnvironment, "broker/start", configuration, context)
                .appendQueryParameter("code_challenge", Sha256Base64Hasher.hash(codeChallenge))
                .appendQueryParameter("code_challenge_method", "S256");
        if (state != null) {
            builder.appendQueryParameter("state", state);
        }
        return BrowserUtils.createBrowserIntent(context, builder.build(), null, true);
    }

    /** The page that links the provider's profile to the account again. */
    public Intent createRelinkIntent(Context context, Uid uid, String csrfToken, SocialConfiguration configuration,
                                     LoginProperties properties) {
        // The account's uid is sent as its decimal value together with the CSRF token.
        Uri uri = socialUri(uid.environment, "broker/relink", configuration, context)
                .appendQueryParameter("uid", String.valueOf(uid.value))
                .appendQueryParameter("csrf_token", csrfToken)
                .build();
        return BrowserUtils.createBrowserIntent(context, uri, null, true);
    }

    /** The social broker's mail login page; its return carries the task id of the finished login. */
    public Intent createMailAuthIntent(Context context, LoginProperties properties) {
        Environment environment = properties.filter.primaryEnvironment;
        BrowserClient client = getBrowserClient(environment);
        // Built separately from socialUri because the mail page takes no provider, scope or extra
        // parameters.
        Uri uri = Uri.parse(client.baseUrlDispatcher.getSocialUrl(environment)).buildUpon()
                .appendEncodedPath("broker/mail/start")
                .appendQueryParameter("consumer", client.credentials.getDecryptedClientId())
                .appendQueryParameter("retpath", BrowserUtils.getReturnUrl(context).toString())
                .build();
        return BrowserUtils.createBrowserIntent(context, uri, null, true);
    }

    /**
     * Always sends provider, consumer (the decrypted client id) and retpath, adds scope only when
     * it is non-null, and appends the configuration's extra parameters last. Uri.Builder appends
     * rather than replaces, so an extra "provider" entry would make two provider parameters.
     */
    private Uri.Builder socialUri(Environment environment, String path, SocialConfiguration configuration, Context context) {
        BrowserClient client = getBrowserClient(environment);
        Uri.Builder builder = Uri.parse(client.baseUrlDispatcher.getSocialUrl(environment)).buildUpon()
                .appendEncodedPath(path)
                .appendQueryParameter("provider", configuration.getProviderCode())
                .appendQueryParameter("consumer", client.credentials.getDecryptedClientId())
                .appendQueryParameter("retpath", BrowserUtils.getReturnUrl(context).toString());
        if (configuration.scope != null) {
            builder.appendQueryParameter("scope", configuration.scope);
        }
        for (Map.Entry<String, String> param : configuration.extraQueryParams.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder;
    }
}
