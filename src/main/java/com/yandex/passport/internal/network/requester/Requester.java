/*
 * Every ApiRequest calls back into this class. url resolves a path against the environment's base
 * URL, and post turns a form map into a form-encoded POST, with the master token as an OAuth
 * header if one is given. The four one-line builders all just call request.create(this).
 */
package com.yandex.passport.internal.network.requester;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.network.BaseUrlDispatcher;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Builds the HTTP requests to the backend of one environment, on the base URL the dispatcher gives.
 */
public final class Requester {
    public final Environment environment;
    public final BaseUrlDispatcher baseUrlDispatcher;

    public Requester(Environment environment, BaseUrlDispatcher baseUrlDispatcher) {
        this.environment = environment;
        this.baseUrlDispatcher = baseUrlDispatcher;
    }

    public final HttpUrl url(String path) {
        HttpUrl base = HttpUrl.get(this.baseUrlDispatcher.getBackendUrl(this.environment));
        // encodedPath replaces any path on the base URL and needs a leading slash, or OkHttp
        // throws IllegalArgumentException; for example, a base ending in /x with the path
        // /1/track/ yields /1/track/ as the whole path.
        return base.newBuilder().encodedPath(path).build();
    }

    public final Request createRequest(ApiRequest request) {
        return request.create(this);
    }

    public final Request create(ApiRequest request) {
        return request.create(this);
    }

    public final Request buildRequest(ApiRequest request) {
        return request.create(this);
    }

    public final Request createPost(ApiRequest request) {
        return request.create(this);
    }

    /** A form post on behalf of the master token's account. */
    public final Request post(String path, Map<String, String> form, String masterToken) {
        // header replaces any earlier header of that name on the copy built from the plain post.
        return post(path, form).newBuilder().header("Ya-Consumer-Authorization", "OAuth " + masterToken).build();
    }

    public final Request post(String path, Map<String, String> form) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            // Null values are skipped, not sent as empty strings, and callers rely on this for
            // optional fields. Fields go in the map's iteration order, which is insertion order
            // for the LinkedHashMaps used here.
            if (entry.getValue() != null) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        return new Request.Builder().url(url(path)).post(body.build()).build();
    }
}
