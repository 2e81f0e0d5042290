/*
 * Wraps one OkHttpClient and Requester for blocking backend calls. The generic execute runs a
 * request and hands the open Response to a caller's parser, and the typed overloads narrow that
 * result for particular parsers. The other methods build form POSTs themselves, read the JSON with
 * NetworkApi and check its status. Every call closes its Response before returning, and the
 * environment for suggested uids comes from the Requester.
 */
package com.yandex.passport.internal.network.client;

import com.yandex.passport.api.LoginProviderType;
import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.network.NetworkApi;
import com.yandex.passport.internal.network.exception.NetworkResponseException;
import com.yandex.passport.internal.network.requester.Requester;
import com.yandex.passport.internal.network.response.AccountAuthResponse;
import com.yandex.passport.internal.network.response.AccountSuggestionsResult;
import com.yandex.passport.internal.network.response.SmsSendResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The legacy calls of the backend of one environment: sends a request and reads the answer with
 * the parser the caller gives.
 */
public final class ApiHolder {
    public final OkHttpClient okHttpClient;
    public final Requester requester;
    public final NetworkApi networkApi;
    /**
     * Always the same object as requester, since the constructor stores it twice.
     */
    public final Requester requestFactory;
    public final AnalyticsHelper analyticsHelper;
    /** The calling application's id and version (key and secret). */
    public final ClientCredentials clientCredentials;
    public final ApiHolder analyticalDataProvider = this;

    /**
     * Leaves analyticsHelper and clientCredentials null, so getAnalyticalDataProvider and
     * getClientCredentials then return null.
     */
    public ApiHolder(OkHttpClient okHttpClient, Requester requester, NetworkApi networkApi) {
        this(okHttpClient, requester, networkApi, null, null);
    }

    public ApiHolder(OkHttpClient okHttpClient, Requester requester, NetworkApi networkApi, AnalyticsHelper analyticsHelper, ClientCredentials clientCredentials) {
        this.okHttpClient = okHttpClient;
        this.requester = requester;
        this.networkApi = networkApi;
        this.requestFactory = requester;
        this.analyticsHelper = analyticsHelper;
        this.clientCredentials = clientCredentials;
    }

    /**
     * The parser runs while the Response is open, and try-with-resources closes it afterwards. A
     * parser must therefore read the body before it returns and cannot hand the stream on. The
     * Response is closed even when the parser throws.
     */
    public final <T> T execute(Request request, Function1<Response, T> parser) throws IOException {
        try (Response response = this.okHttpClient.newCall(request).execute()) {
            return parser.invoke(response);
        }
    }

    /** The analytics parameters that requests on behalf of the application (its id and version) carry. */
    public final Map<String, String> create(String appId, String appVersion) {
        // Throws NullPointerException when the holder was built with the three-argument
        // constructor, because analyticsHelper is then null.
        return this.analyticsHelper.getAnalyticalData(appId, appVersion);
    }

    // The login answer parsers, each typed for Kotlin callers.
    public final AccountAuthResponse execute(Request request, SimpleApiCall parser) throws IOException {
        // A SimpleApiCall argument selects this overload. The result is cast, so a parser
        // returning anything but an AccountAuthResponse fails here with ClassCastException.
        return (AccountAuthResponse) execute(request, (Function1) parser);
    }

    /**
     * The other login parsers use the same narrowing; only the parser type that selects the
     * overload differs.
     */
    public final AccountAuthResponse execute(Request request, SimpleApiCallRetry parser) throws IOException {
        return (AccountAuthResponse) execute(request, (Function1) parser);
    }

    public final AccountAuthResponse execute(Request request, SimpleApiCallWithToken parser) throws IOException {
        return (AccountAuthResponse) execute(request, (Function1) parser);
    }

    public final AccountAuthResponse execute(Request request, MappingApiCall parser) throws IOException {
        return (AccountAuthResponse) execute(request, (Function1) parser);
    }

    public final AccountAuthResponse execute(Request request, MappingAuthRequest parser) throws IOException {
        return (AccountAuthResponse) execute(request, (Function1) parser);
    }

    /**
     * The same pattern for a parser that yields a String; any other result type fails at the cast.
     */
    public final String execute(Request request, TrackCreationParser parser) throws IOException {
        return (String) execute(request, (Function1) parser);
    }

    public final SmsSendResult.BindPhoneConfirmationResult execute(Request request, BindPhoneSubmitParser parser) throws IOException {
        return (SmsSendResult.BindPhoneConfirmationResult) execute(request, (Function1) parser);
    }

    /**
     * Returns the same object as the requester field.
     */
    public final Requester getRequestFactory() {
        return this.requestFactory;
    }

    public final AnalyticsHelper getAnalyticalDataProvider() {
        // Returns analyticsHelper, which is null after the three-argument constructor.
        return this.analyticsHelper;
    }

    public final ClientCredentials getClientCredentials() {
        return this.clientCredentials;
    }

    /** Binds the number the track sent a code to to the master token's account, once the code is right. */
    public final void commitPhoneCode(MasterToken masterToken, String trackId, String code)
            throws InvalidTokenException, IOException, JSONException, NetworkResponseException {
        Map<String, String> form = new LinkedHashMap<>();
        // The LinkedHashMap keeps fields in insertion order, so track id goes before code.
        form.put("track_id", trackId);
        form.put("code", code);
        try (Response response = this.okHttpClient.newCall(this.requester.post("/1/bundle/phone/bind/commit/", form, masterToken.requireValue())).execute()) {
            JSONObject json = NetworkApi.parseJson(response);
            // The invalid-token check runs before checkStatus, so this error raises
            // InvalidTokenException before the status is checked. Comparing from the literal side
            // also copes with a null message.
            if ("oauth_token.invalid".equals(NetworkApi.getErrorMessage(json))) {
                throw new InvalidTokenException();
            }
            NetworkApi.checkStatus(json);
        }
    }

    /** Completes the registration of an account made from a social profile, on its completion track. */
    public final void completeSocial(MasterToken masterToken, String trackId, String language, String socialToken, String clientId,
                                     String socialId) throws InvalidTokenException, IOException, JSONException, NetworkResponseException {
        // Passes null for loginOrigin, so the form still carries that key, with a null value.
        complete("/1/bundle/complete/social/", masterToken, trackId, language, null, socialToken, clientId, socialId);
    }

    /** Like completeSocial, for an account that chooses a login of its own; loginOrigin tells where it came from. */
    public final void completeSocialWithLogin(MasterToken masterToken, String trackId, String language, String loginOrigin,
                                              String socialToken, String clientId, String socialId)
            throws InvalidTokenException, IOException, JSONException, NetworkResponseException {
        // Differs from completeSocial only in the path and in passing loginOrigin through.
        complete("/1/bundle/complete/social_with_login/", masterToken, trackId, language, loginOrigin, socialToken, clientId, socialId);
    }

    /** Completes the registration of a lite account (made from a mail address). */
    public final void completeLite(MasterToken masterToken, String trackId, String language, String loginOrigin, String socialToken,
                                   String clientId, String socialId) throws InvalidTokenException, IOException, JSONException, NetworkResponseException {
        complete("/1/bundle/complete/lite/", masterToken, trackId, language, loginOrigin, socialToken, clientId, socialId);
    }

    /** Completes the registration of a neophonish account (made from a phone number). */
    public final void completeNeophonish(MasterToken masterToken, String trackId, String language, String loginOrigin, String socialToken,
                                         String clientId, String socialId) throws InvalidTokenException, IOException, JSONException, NetworkResponseException {
        complete("/1/bundle/complete/neophonish/", masterToken, trackId, language, loginOrigin, socialToken, clientId, socialId);
    }

    private void complete(String path, MasterToken masterToken, String trackId, String language, String loginOrigin, String socialToken,
                          String clientId, String socialId) throws InvalidTokenException, IOException, JSONException, NetworkResponseException {
        // All six keys are put in this fixed order whatever their values, so null arguments stay
        // in the form as null entries for post to receive.
        Map<String, String> form = new LinkedHashMap<>();
        form.put("track_id", trackId);
        form.put("language", language);
        form.put("login_origin", loginOrigin);
        form.put("social_token", socialToken);
        form.put("client_id", clientId);
        form.put("social_id", socialId);
        // Token handling matches commitPhoneCode: the token value is passed to post, and
        // oauth_token.invalid becomes InvalidTokenException before the status check.
        try (Response response = this.okHttpClient.newCall(this.requester.post(path, form, masterToken.requireValue())).execute()) {
            JSONObject json = NetworkApi.parseJson(response);
            if ("oauth_token.invalid".equals(NetworkApi.getErrorMessage(json))) {
                throw new InvalidTokenException();
            }
            NetworkApi.checkStatus(json);
        }
    }

    /** Sends the sign-in link for the track's login to its mail; true once the backend has sent it. */
    public final boolean sendMagicLink(String trackId) throws IOException, JSONException, NetworkResponseException {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("track_id", trackId);
        // The only return is true. Whatever checkStatus does with a failed status, this method has
        // no false branch.
        try (Response response = this.okHttpClient.newCall(this.requester.post("/1/bundle/mobile/magic_link/send/", form)).execute()) {
            NetworkApi.checkStatus(NetworkApi.parseJson(response));
            return true;
        }
    }

    /** The accounts the backend suggests on a track's confirmed phone for the name entered, with the ways each can be entered. */
    public final AccountSuggestionsResult fetchSuggestions(String trackId, String firstName, String lastName)
            throws IOException, JSONException, NetworkResponseException {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("track_id", trackId);
        form.put("firstname", firstName);
        form.put("lastname", lastName);
        try (Response response = this.okHttpClient.newCall(this.requester.post("/1/bundle/account/suggestions/", form)).execute()) {
            JSONObject json = NetworkApi.parseJson(response);
            NetworkApi.checkStatus(json);
            // accounts and each account's allowed_auth_methods are required, so a missing one
            // throws JSONException. An empty accounts array gives an empty result.
            JSONArray accounts = json.getJSONArray("accounts");
            List<AccountSuggestionsResult.SuggestedAccount> list = new ArrayList<>();
            for (int i = 0; i < accounts.length(); i++) {
                JSONObject account = accounts.getJSONObject(i);
                JSONArray allowed = account.getJSONArray("allowed_auth_methods");
                List<AccountSuggestionsResult.SuggestionMethod> methods = new ArrayList<>();
                for (int j = 0; j < allowed.length(); j++) {
                    // Each method name is uppercased with Locale.US, so "abc" becomes "ABC", and
                    // it must match a SuggestionMethod constant or valueOf throws
                    // IllegalArgumentException. Locale.US keeps the mapping independent of the
                    // device locale.
                    methods.add(AccountSuggestionsResult.SuggestionMethod.valueOf(allowed.getString(j).toUpperCase(Locale.US)));
                }
                // A missing social_provider gives null here, and then a null provider in the
                // suggestion.
                String provider = account.optString("social_provider", null);
                // The uid is bound to the requester's environment. login, display_name and
                // account_type are required, the other fields fall back to null or false, and
                // accounts keep the backend's order.
                list.add(new AccountSuggestionsResult.SuggestedAccount(Uid.Factory.from(this.requester.environment, account.getLong("uid")),
                        account.getString("login"), account.getString("display_name"), account.optString("secondary_display_name", null),
                        account.optString("avatar_url", null), account.optBoolean("has_plus", false), account.getInt("account_type"),
                        provider == null ? null : LoginProviderType.valueOf(provider.toUpperCase(Locale.US)), methods));
            }
            return new AccountSuggestionsResult(list);
        }
    }
}
