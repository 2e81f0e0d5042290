/*
 * Each call builds its own OkHttp Request from the shared Requester, which supplies the base URL
 * and the form post.
 */
package com.yandex.passport.internal.network.requester;

import okhttp3.Request;

/** A call of the legacy login API: it knows its own path, form and credentials. */
public interface ApiRequest {
    Request create(Requester requester);
}
