/*
 * Posts host and request_id to the path taken from the link, authorized by the x-token through the
 * three-argument Requester.post. The path comes from the caller, so it must start with a slash for
 * Requester.url to accept it; null values are dropped from the form.
 */
package com.yandex.passport.internal.network.requester;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/** Logs in through a request that a link names (its path and id), on behalf of the x-token's account. */
public final class AuthRequest implements ApiRequest {
    public final String host;
    public final String xToken;
    public final String path;
    public final String requestId;

    public AuthRequest(String host, String xToken, String path, String requestId) {
        this.host = host;
        this.xToken = xToken;
        this.path = path;
        this.requestId = requestId;
    }

    @Override
    public Request create(Requester requester) {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("host", this.host);
        form.put("request_id", this.requestId);
        return requester.post(this.path, form, this.xToken);
    }
}
