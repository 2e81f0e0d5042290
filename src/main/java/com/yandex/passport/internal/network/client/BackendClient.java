package com.yandex.passport.internal.network.client;

import android.net.Uri;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.analytics.AuthReporter;
import com.yandex.passport.internal.network.BackendParser;
import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.internal.credentials.ClientCredentials;
import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.network.exception.NetworkRequestException;
import com.yandex.passport.internal.network.exception.NetworkResponseException;
import com.yandex.passport.internal.network.requester.Requester;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The OAuth calls of the backend of one environment: exchanging a master token for a client token
 * and revoking a master token.
 */
public final class BackendClient {
    public final OkHttpClient okHttpClient;
    public final Requester requester;
    public final ClientCredentials masterCredentials;
    public final BackendParser backendParser;
    public final AuthReporter backendReporter;
    public final AnalyticsHelper analyticsHelper;
    public final ContextUtils contextUtils;
    public final com.yandex.passport.common.common.ClientCredentials applicationDetailsProvider;

    public BackendClient(OkHttpClient okHttpClient, Requester requester, ClientCredentials masterCredentials) {
        this(okHttpClient, requester, masterCredentials, new BackendParser(null, null), null, null, null, null);
    }

    public BackendClient(OkHttpClient okHttpClient, Requester requester, ClientCredentials masterCredentials, BackendParser backendParser,
            AuthReporter backendReporter, AnalyticsHelper analyticsHelper, ContextUtils contextUtils,
            com.yandex.passport.common.common.ClientCredentials applicationDetailsProvider) {
        this.okHttpClient = okHttpClient;
        this.requester = requester;
        this.masterCredentials = masterCredentials;
        this.backendParser = backendParser;
        this.backendReporter = backendReporter;
        this.analyticsHelper = analyticsHelper;
        this.contextUtils = contextUtils;
        this.applicationDetailsProvider = applicationDetailsProvider;
    }

    /**
     * A token the backend refuses (invalid_grant) means the master token is no longer valid.
     */
    public final ClientToken getClientToken(MasterToken masterToken, ClientCredentials clientCredentials, String tokenParam,
            Map<String, String> extra, Uri redirectUri, String paymentAuthContextId)
            throws InvalidTokenException, IOException, JSONException, NetworkRequestException, NetworkResponseException {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("grant_type", "x-token");
        form.put("access_token", masterToken.requireValue());
        form.put("client_id", clientCredentials.getClientId());
        form.put("client_secret", clientCredentials.getClientSecret());
        form.put("redirect_uri", redirectUri != null ? redirectUri.toString() : null);
        form.put("payment_auth_context_id", paymentAuthContextId);
        if (tokenParam != null) {
            form.put("token_param", tokenParam);
        }
        if (extra != null) {
            form.putAll(extra);
        }
        JSONObject json = execute(this.requester.post("/1/token", form));
        String error = json.optString("error", null);
        if (error != null) {
            if ("invalid_grant".equals(error)) {
                throw new InvalidTokenException();
            }
            throw new NetworkResponseException(error);
        }
        return new ClientToken(json.getString("access_token"), clientCredentials.getDecryptedClientId());
    }

    /** Returns the HTTP status of the revocation. */
    public final int revokeToken(MasterToken masterToken) throws InvalidTokenException, IOException {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("access_token", masterToken.requireValue());
        form.put("client_id", this.masterCredentials.getClientId());
        form.put("client_secret", this.masterCredentials.getClientSecret());
        try (Response response = this.okHttpClient.newCall(this.requester.post("/1/bundle/oauth/revoke/", form)).execute()) {
            return response.code();
        }
    }

    public final JSONObject execute(Request request) throws IOException, JSONException, NetworkRequestException {
        try (Response response = this.okHttpClient.newCall(request).execute()) {
            return this.backendParser.parse(response);
        }
    }
}
