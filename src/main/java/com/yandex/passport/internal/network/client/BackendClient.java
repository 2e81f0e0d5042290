/*
 * Sends one environment's OAuth and auth-SDK form posts and turns their JSON answers into client
 * tokens, permission results and authorization codes. The Requester builds every request. The
 * shared OkHttpClient runs it, and execute hands the body to BackendParser. Calls that pass the
 * master token to the Requester go through executeChecked, which turns a status "error" answer
 * into exceptions. The /1/token calls read their own "error" field instead. The auth-SDK flow runs
 * in order: getPermissions returns a request id, commitPermissions commits it and returns a code,
 * and getClientTokenByCode exchanges that code. All fields are set once in the constructor.
 */
package com.yandex.passport.internal.network.client;

import android.net.Uri;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.analytics.AuthReporter;
import com.yandex.passport.internal.network.BackendParser;
import com.yandex.passport.common.exception.InvalidAuthException;
import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.internal.credentials.ClientCredentials;
import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.network.exception.FailedResponseException;
import com.yandex.passport.internal.network.exception.NetworkRequestException;
import com.yandex.passport.internal.network.exception.NetworkResponseException;
import com.yandex.passport.internal.network.exception.PaymentAuthNeededException;
import com.yandex.passport.internal.network.response.PaymentAuthArguments;
import com.yandex.passport.internal.network.requester.Requester;
import com.yandex.passport.internal.network.response.AuthorizationResponse;
import com.yandex.passport.internal.network.response.PermissionsResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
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
    /**
     * Read by ClientChooser.getApiHolder, which falls back to the chooser's own helper when this
     * one is null.
     */
    public final AnalyticsHelper analyticsHelper;
    public final ContextUtils contextUtils;
    /**
     * Passed on unchanged to the ApiHolder that ClientChooser builds from this client.
     */
    public final com.yandex.passport.common.common.ClientCredentials applicationDetailsProvider;

    /**
     * Used by ClientChooser for lazily made clients: the parser gets null arguments, and
     * backendReporter, analyticsHelper, contextUtils and applicationDetailsProvider stay null, so
     * code reading them must allow for null.
     */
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
     * A token the backend refuses (invalid_grant) means the master token is no longer valid; one it
     * holds back until the user confirms a payment comes as PaymentAuthNeededException.
     */
    public final ClientToken getClientToken(MasterToken masterToken, ClientCredentials clientCredentials, String tokenParam,
            Map<String, String> extra, Uri redirectUri, String paymentAuthContextId)
            throws InvalidTokenException, IOException, JSONException, NetworkRequestException, NetworkResponseException {
        // A LinkedHashMap keeps the form fields in insertion order. redirect_uri and
        // payment_auth_context_id may be put with null values; the Requester decides what a null
        // entry means.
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
        // putAll runs last, so an extra key replaces a field set above. For example, extra
        // {"client_id": "b"} sends "b" instead of the credentials' id.
        if (extra != null) {
            form.putAll(extra);
        }
        // Plain execute, not executeChecked, because /1/token reports failure in an "error" field
        // rather than a status with an errors array.
        JSONObject json = execute(this.requester.post("/1/token", form));
        // Checked before "error", so an answer carrying both payment_auth_context_id and an error
        // raises PaymentAuthNeededException. A missing payment_auth_app_ids gives an empty app
        // list. A missing payment_auth_url throws JSONException from getString.
        if (json.has("payment_auth_context_id")) {
            JSONArray ids = json.optJSONArray("payment_auth_app_ids");
            List<String> appIds = new ArrayList<>();
            for (int i = 0; ids != null && i < ids.length(); i++) {
                appIds.add(ids.getString(i));
            }
            throw new PaymentAuthNeededException(new PaymentAuthArguments(json.getString("payment_auth_url"),
                    json.getString("payment_auth_context_id"), appIds));
        }
        // optString with a null fallback makes an absent "error" null, so only a present error
        // goes on to the invalid_grant test.
        String error = json.optString("error", null);
        if (error != null) {
            if ("invalid_grant".equals(error)) {
                throw new InvalidTokenException();
            }
            throw new NetworkResponseException(error);
        }
        // The form sent getClientId, but the token is labelled with the decrypted client id.
        return new ClientToken(json.getString("access_token"), clientCredentials.getDecryptedClientId());
    }

    /**
     * What the client asks of the account in the auth SDK: its title and icon, the scopes it
     * requests and those the account gave it before, under the request id that commits them.
     */
    public final PermissionsResult getPermissions(MasterToken masterToken, String clientId, List<String> scopes, String language,
            String responseType, String callerAppId, String callerFingerprint, String turboAppIdentifier)
            throws InvalidTokenException, IOException, JSONException, NetworkRequestException, NetworkResponseException {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("client_id", clientId);
        // A null or empty scope list is sent as null; otherwise the scopes are joined with single
        // spaces. For example, ["a", "b"] becomes "a b".
        form.put("requested_scopes", scopes != null && !scopes.isEmpty() ? String.join(" ", scopes) : null);
        form.put("language", language);
        form.put("response_type", responseType);
        form.put("app_id", callerAppId);
        form.put("fingerprint", callerFingerprint);
        form.put("turboapp_id", turboAppIdentifier);
        // The master token's value goes to the Requester as a separate argument rather than as a
        // form field.
        JSONObject json = executeChecked(this.requester.post("/1/bundle/oauth/authorize/submit/", form, masterToken.requireValue()));
        JSONObject client = json.getJSONObject("client");
        // The requested sections are parsed once and used twice: as Scope entries, and copied in
        // the same order into the Scope2 list with the same title and permissions.
        List<PermissionsResult.Scope> requested = parseScopes(json.getJSONObject("requested_scopes"));
        List<PermissionsResult.Scope2> shown = new ArrayList<>();
        for (PermissionsResult.Scope scope : requested) {
            shown.add(new PermissionsResult.Scope2(scope.title, scope.permissions));
        }
        // request_id and the client's title are required (getString throws JSONException when they
        // are absent). The icon falls back to null, and require_user_confirm falls back to false.
        return new PermissionsResult(json.getString("request_id"), client.getString("title"), client.optString("icon", null), shown,
                parseScopes(json.getJSONObject("already_granted_scopes")), requested, json.optBoolean("require_user_confirm"));
    }

    /** Gives the client what getPermissions told under requestId; the answer carries a one-time code. */
    public final AuthorizationResponse commitPermissions(MasterToken masterToken, String requestId, Uri returnUrl)
            throws InvalidTokenException, IOException, JSONException, NetworkRequestException, NetworkResponseException {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("request_id", requestId);
        form.put("redirect_uri", returnUrl != null ? returnUrl.toString() : null);
        JSONObject json = executeChecked(this.requester.post("/1/bundle/oauth/authorize/commit/", form, masterToken.requireValue()));
        // Every field is optional: missing strings become null, and a missing expires_in becomes
        // 0.
        return new AuthorizationResponse(json.optString("access_token", null), json.optString("token_type", null),
                json.optLong("expires_in", 0L), json.optString("code", null));
    }

    /** Exchanges the one-time code of commitPermissions for a client token. */
    public final ClientToken getClientTokenByCode(String code)
            throws IOException, JSONException, NetworkRequestException, NetworkResponseException {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("grant_type", "authorization_code");
        form.put("code", code);
        // Both the form and the returned token use this environment's master credentials, not
        // credentials passed in by the caller.
        form.put("client_id", this.masterCredentials.getClientId());
        form.put("client_secret", this.masterCredentials.getClientSecret());
        JSONObject json = execute(this.requester.post("/1/token", form));
        // Any error, including invalid_grant, becomes a NetworkResponseException; this method
        // never throws InvalidTokenException.
        if (json.has("error")) {
            throw new NetworkResponseException(json.getString("error"));
        }
        return new ClientToken(json.getString("access_token"), this.masterCredentials.getDecryptedClientId());
    }

    /** The account's info without its login, for a turbo app: a JWT signed for the app and the scopes it asks. */
    public final ClientToken getAnonymizedUserInfo(MasterToken masterToken, String turboAppIdentifier, List<String> scopes)
            throws InvalidTokenException, IOException, JSONException, NetworkRequestException, NetworkResponseException {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("turboapp_id", turboAppIdentifier);
        // Unlike getPermissions, only a null list is sent as null here.
        form.put("scopes", scopes != null ? String.join(" ", scopes) : null);
        JSONObject json = executeChecked(this.requester.post("/1/bundle/turboapp/anonymized_user_info/", form, masterToken.requireValue()));
        // The JWT is labelled with the turbo app identifier in place of a client id.
        return new ClientToken(json.getString("jwt_token"), turboAppIdentifier);
    }

    /** The user info of the account an OAuth token was given for, as a JWT; the token's client is not told. */
    public final ClientToken getUserInfo(String oauthToken)
            throws InvalidAuthException, IOException, JSONException, NetworkRequestException, FailedResponseException {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("oauth_token", oauthToken);
        JSONObject json = execute(this.requester.post("/1/bundle/turboapp/user_info/", form));
        // Same answer shape as executeChecked, but the token here is a caller's OAuth token.
        // oauth_token.invalid therefore becomes an InvalidAuthException carrying the code, and any
        // other code becomes a FailedResponseException.
        if ("error".equals(json.optString("status"))) {
            String error = json.getJSONArray("errors").getString(0);
            if ("oauth_token.invalid".equals(error)) {
                throw new InvalidAuthException(error);
            }
            throw new FailedResponseException(error);
        }
        return new ClientToken(json.getString("jwt_token"), "");
    }

    /**
     * Only the first entry of "errors" decides the exception. For example, ["oauth_token.invalid",
     * "x"] gives InvalidTokenException, and ["x"] gives NetworkResponseException("x"). A status
     * "error" answer without an errors array throws JSONException.
     */
    private JSONObject executeChecked(Request request)
            throws InvalidTokenException, IOException, JSONException, NetworkRequestException, NetworkResponseException {
        JSONObject json = execute(request);
        if ("error".equals(json.optString("status"))) {
            String error = json.getJSONArray("errors").getString(0);
            if ("oauth_token.invalid".equals(error)) {
                throw new InvalidTokenException();
            }
            throw new NetworkResponseException(error);
        }
        return json;
    }

    /**
     * Each key of sections is a section title that maps to an array of objects with "id" and
     * "title". Sections come out in the order JSONObject.keys yields them, and an empty object
     * gives an empty list.
     */
    private static List<PermissionsResult.Scope> parseScopes(JSONObject sections) throws JSONException {
        List<PermissionsResult.Scope> scopes = new ArrayList<>();
        for (java.util.Iterator<String> keys = sections.keys(); keys.hasNext(); ) {
            String title = keys.next();
            JSONArray items = sections.getJSONArray(title);
            List<PermissionsResult.PermissionInfo> permissions = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                permissions.add(new PermissionsResult.PermissionInfo(items.getJSONObject(i).getString("id"),
                        items.getJSONObject(i).getString("title")));
            }
            scopes.add(new PermissionsResult.Scope(title, permissions));
        }
        return scopes;
    }

    /** Returns the HTTP status of the revocation. */
    public final int revokeToken(MasterToken masterToken) throws InvalidTokenException, IOException {
        // The body is never read. Any HTTP status, including a failure, is returned for the caller
        // to judge, and only a transport failure throws IOException.
        Map<String, String> form = new LinkedHashMap<>();
        form.put("access_token", masterToken.requireValue());
        form.put("client_id", this.masterCredentials.getClientId());
        form.put("client_secret", this.masterCredentials.getClientSecret());
        // try-with-resources closes the Response once the status code has been read.
        try (Response response = this.okHttpClient.newCall(this.requester.post("/1/bundle/oauth/revoke/", form)).execute()) {
            return response.code();
        }
    }

    /** The answer read by the parser (a function of the okhttp3.Response); the parser's failures pass through. */
    public final Object execute(Request request, kotlin.jvm.functions.Function1<Object, ?> parser) throws IOException {
        // The Response is closed as soon as the parser returns, so the parser must read the body
        // inside invoke; PersonProfileParser matches this parameter shape.
        try (Response response = this.okHttpClient.newCall(request).execute()) {
            return parser.invoke(response);
        }
    }

    public final JSONObject execute(Request request) throws IOException, JSONException, NetworkRequestException {
        // backendParser reads the body before try-with-resources closes the Response.
        try (Response response = this.okHttpClient.newCall(request).execute()) {
            return this.backendParser.parse(response);
        }
    }
}
