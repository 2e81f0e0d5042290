/*
 * Static helpers turn a backend response into JSON, check its status field and map error codes to
 * specific exceptions; parseMasterToken and parseResponse chain these helpers to pull tokens and
 * user info out of login answers. Every parser reads the body once as a string, so a response can
 * be parsed only once.
 */
package com.yandex.passport.internal.network;

import android.util.Log;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.entities.UserInfo;
import com.yandex.passport.internal.network.exception.ApiRequestException;
import com.yandex.passport.internal.network.exception.CaptchaRequiredException;
import com.yandex.passport.internal.network.exception.FailedResponseException;
import com.yandex.passport.internal.network.exception.InvalidTokenNetworkException;
import com.yandex.passport.internal.network.exception.InvalidTrackException;
import com.yandex.passport.internal.network.exception.NetworkResponseException;
import com.yandex.passport.internal.network.exception.OtdException;
import com.yandex.passport.internal.network.response.AccountAuthResponse;
import com.yandex.passport.internal.properties.AuthProperties;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the answers of the account backend: the JSON body, its status and errors, and the master
 * token and account that a login answer carries.
 */
public final class NetworkApi {
    public final AuthProperties config;

    public NetworkApi(AuthProperties config) {
        this.config = config;
    }

    /**
     * A null body becomes an IOException that names the HTTP code, for example empty body, HTTP
     * 204.
     */
    public static String readBody(Response response) throws IOException {
        if (response.body() == null) {
            throw new IOException("empty body, HTTP " + response.code());
        }
        return response.body().string();
    }

    public static JSONObject parseJson(Response response) throws IOException, JSONException {
        return new JSONObject(readBody(response));
    }

    /** The error codes the backend sends under "errors", or null when it sends none. */
    public static List<String> getErrorList(JSONObject json) throws JSONException {
        // optJSONArray gives null both when the key is absent and when its value is not an array.
        JSONArray errors = json.optJSONArray("errors");
        if (errors == null) {
            return null;
        }
        // An empty array gives an empty list, not null, and getErrorMessage then falls back to the
        // error key.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < errors.length(); i++) {
            list.add(errors.getString(i));
        }
        return list;
    }

    /** The first error code of the answer, from "errors" or "error"; null when it has none. */
    public static String getErrorMessage(JSONObject json) throws JSONException {
        List<String> errors = getErrorList(json);
        // Example: errors [a, b] with error c gives a; errors [] with error c gives c.
        if (errors != null && !errors.isEmpty()) {
            return errors.get(0);
        }
        // With a null fallback, a missing error key yields null rather than an empty string.
        return json.optString("error", null);
    }

    public static void logError(String error) {
        Log.w("NetworkApi", "backend error: " + error);
    }

    /** Throws the exception that stands for the backend's error code. */
    public static void throwError(String error) throws NetworkResponseException {
        // The checks run in order and the first match wins; error must be non-null. Example:
        // oauth_token.invalid and invalid_grant both give InvalidTokenNetworkException.
        if (error.startsWith("oauth_token.") || error.equals("invalid_grant")) {
            throw new InvalidTokenNetworkException(error);
        }
        // track_id. is checked separately because it does not begin with track.; without it, a
        // code such as track_id.invalid would fall through to ApiRequestException.
        if (error.startsWith("track.") || error.startsWith("track_id.")) {
            throw new InvalidTrackException(error);
        }
        if (error.startsWith("rfc_otp.")) {
            throw new OtdException(error);
        }
        // Any code not matched above becomes an ApiRequestException carrying the code.
        throw new ApiRequestException(error);
    }

    /** Passes an "ok" answer; otherwise throws for its first error, or for its status. */
    public static void checkStatus(JSONObject json) throws JSONException, NetworkResponseException {
        String status = json.optString("status", null);
        // Only the exact string ok passes; a missing status reads as null and fails.
        if ("ok".equals(status)) {
            return;
        }
        String error = getErrorMessage(json);
        if (error != null) {
            logError(error);
            // throwError always throws, so an answer that has an error code never reaches the
            // status fallback below.
            throwError(error);
        }
        // Reached only when the answer has no error code; a missing status gives the text null, so
        // an empty object throws FailedResponseException with null as its message.
        throw new FailedResponseException(String.valueOf(status));
    }

    public static MasterToken parseMasterToken(Response response) throws IOException, JSONException, NetworkResponseException {
        JSONObject json = parseJson(response);
        checkStatus(json);
        // Runs only after checkStatus has passed; a missing x_token still throws JSONException.
        return MasterToken.fromString(json.getString("x_token"));
    }

    public static MasterToken parseMasterTokenExt(Response response) throws IOException, JSONException, NetworkResponseException {
        // Uses the same parsing as parseMasterToken, so the two always give the same result.
        return parseMasterToken(response);
    }

    /**
     * A login answer: the master token, the client token issued with it for clientId (if any) and
     * the account's user info. A captcha the backend asks for comes as CaptchaRequiredException.
     */
    public final AccountAuthResponse parseResponse(Response response, String clientId) throws IOException, JSONException, NetworkResponseException {
        String body = readBody(response);
        JSONObject json = new JSONObject(body);
        // The captcha code is checked before checkStatus so that it gets its own exception
        // carrying the image URL, which is null when the answer has none.
        if (!"ok".equals(json.optString("status", null))) {
            String error = getErrorMessage(json);
            if ("captcha.required".equals(error)) {
                throw new CaptchaRequiredException(json.optString("captcha_image_url", null));
            }
            // The status is not ok here, so checkStatus always throws; past this block the answer
            // is known to be ok.
            checkStatus(json);
        }
        MasterToken masterToken = MasterToken.fromString(json.getString("x_token"));
        String accessToken = json.optString("access_token", "");
        // An absent or empty access_token gives no client token rather than one with an empty
        // value.
        ClientToken clientToken = accessToken.isEmpty() ? null : new ClientToken(accessToken, clientId);
        // User info is parsed from the whole body text, not from a nested object.
        UserInfo userInfo = UserInfo.UserInfoFactory.createFromJson(body, null);
        return new AccountAuthResponse(masterToken, userInfo, clientToken, null);
    }
}
