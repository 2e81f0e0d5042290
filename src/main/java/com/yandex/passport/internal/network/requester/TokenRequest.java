/*
 * Sends the token as the only field, oauth_token, of a form post with no token header; it travels
 * in the body, not in an authorization header.
 */
package com.yandex.passport.internal.network.requester;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/** Logs in with an OAuth token that the account's owner gave to another application. */
public final class TokenRequest implements ApiRequest {
    public final String token;

    public TokenRequest(String token) {
        this.token = token;
    }

    @Override
    public Request create(Requester requester) {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("oauth_token", this.token);
        return requester.post("/1/bundle/mobile/auth/token/", form);
    }
}
