/*
 * Sends the cookie as the only field, session_id, of a form post with no token; nothing else
 * identifies the account, so a null cookie leaves the form empty.
 */
package com.yandex.passport.internal.network.requester;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/** Logs in with the Session_id cookie of the account's web session. */
public final class CookieRequest implements ApiRequest {
    public final String cookie;

    public CookieRequest(String cookie) {
        this.cookie = cookie;
    }

    @Override
    public Request create(Requester requester) {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("session_id", this.cookie);
        return requester.post("/1/bundle/mobile/auth/cookie/", form);
    }
}
