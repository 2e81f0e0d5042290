/*
 * Turns an HTTP response into an AccountAuthResponse when its JSON status is "ok", and into a
 * NetworkResponseException otherwise. The body is read once into a string. That string is parsed
 * into a JSONObject for the master and access tokens, and the same raw string goes to
 * UserInfo.UserInfoFactory, so the key removals below never reach the user info parsing. The uid
 * given at construction is attached only to the access token.
 */
package com.yandex.passport.internal.network.client;

import okhttp3.Response;
import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.entities.UserInfo;
import com.yandex.passport.internal.network.NetworkApi;
import com.yandex.passport.internal.network.exception.NetworkResponseException;
import com.yandex.passport.internal.network.response.AccountAuthResponse;
import app.util.AppHelper;

import java.util.List;

import org.json.JSONObject;

public final class AuthResponseParser extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    /**
     * networkApi is dereferenced before the body is read, so a null networkApi fails with
     * NullPointerException before any parsing.
     */
    public final ApiHolder apiHolder;
    /**
     * Paired with the access_token value to build the ClientToken; not otherwise used.
     */
    public final String uid;

    public AuthResponseParser(ApiHolder apiHolder, String uid) {
        super(1);
        this.apiHolder = apiHolder;
        this.uid = uid;
    }

    public final Object invoke(Object obj) {
        try {
            Response item = (Response) obj;
            ii.l_2.f("it", item);
            apiHolder.networkApi.getClass();
            // Kept as a String because it is parsed twice: once into jSONObject here and again by
            // createFromJson.
            String body = NetworkApi.readBody(item);
            JSONObject jSONObject = new JSONObject(body);
            // A missing status key throws JSONException, which reaches the caller unwrapped
            // through sneakyThrow.
            String string = jSONObject.getString("status");
            if ("ok".equals(string)) {
                // In the "ok" case x_token is required; getString throws if it is absent, while
                // access_token is optional.
                MasterToken fromString = MasterToken.fromString(jSONObject.getString("x_token"));
                jSONObject.remove("x_token");
                String accessTokenValue = AppHelper.optNonEmptyString("access_token", jSONObject);
                // No ClientToken is built when access_token is missing or empty.
                ClientToken accessToken = accessTokenValue == null ? null : new ClientToken(accessTokenValue, this.uid);
                jSONObject.remove("access_token");
                UserInfo.Companion.getClass();
                // The second argument is passed as null; any user info fields come only from the
                // raw body string.
                UserInfo userInfo = UserInfo.UserInfoFactory.createFromJson(body, null);
                return new AccountAuthResponse(fromString, userInfo, accessToken, null);
            }
            // The first entry of a non-empty error list wins over the status text; e.g.
            // {"status":"error","errors":["a","b"]} throws with message "a", and
            // {"status":"error"} throws with "error".
            List errorList = NetworkApi.getErrorList(jSONObject);
            if (errorList != null && errorList.size() > 0) {
                throw new NetworkResponseException((String) errorList.get(0));
            }
            throw new NetworkResponseException(string);
        } catch (Throwable t) {
            // Checked exceptions such as JSONException pass through untouched, even though invoke
            // declares none.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
