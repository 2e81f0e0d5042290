/*
 * Turns a user info reply into a UserInfo built from the raw body, the ETag header and a timestamp
 * taken from the device clock. A 304 reply yields null without reading the body. Any other reply
 * is parsed and its status checked before the factory is called, so an error status never produces
 * a UserInfo.
 */
package com.yandex.passport.internal.network.client;

import okhttp3.Response;
import com.yandex.passport.internal.entities.UserInfo;
import com.yandex.passport.internal.network.NetworkApi;
import time.Seconds;

import org.json.JSONObject;

public final class UserInfoParser extends ii.j_2 implements kotlin.jvm.functions.Function1 {

    public UserInfoParser(NetworkApi api) {
        super(1, api, NetworkApi.class, "parseUserInfoResponse", "parseUserInfoResponse(Lokhttp3/Response;)Lcom/yandex/passport/internal/entities/UserInfo;", 0);
    }

    public final Object invoke(Object obj) {
        try {
            Response response = (Response) obj;
            ii.l_2.f("p0", response);
            NetworkApi api = (NetworkApi) this.b;
            // The NetworkApi stored by the superclass is dereferenced here, so a null one fails
            // before the status code is checked.
            api.getClass();
            // 304 Not Modified: the cached user info is still valid
            if (response.code() == 304) {
                return null;
            }
            String readBody = NetworkApi.readBody(response);
            JSONObject jSONObject = new JSONObject(readBody);
            // The status is checked on the parsed object, but UserInfo is later built from the raw
            // readBody string.
            NetworkApi.checkStatus(jSONObject);
            api.config.getClass();
            // Whole seconds since the epoch, truncated by integer division, e.g. 1700000000123 ms
            // becomes 1700000000.
            int currentTimeMillis = (int) (System.currentTimeMillis() / 1000);
            // OkHttp's header returns null when ETag is absent, so the factory can receive a null
            // etag.
            String header = response.header("ETag");
            UserInfo.UserInfoFactory userInfoFactory = UserInfo.Companion;
            long timestamp = Seconds.fromParts(0, currentTimeMillis, 0, 11);
            userInfoFactory.getClass();
            return UserInfo.UserInfoFactory.createFromJsonWithEtag(readBody, header, timestamp);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
