/*
 * Passes an HTTP response and the uid stored at construction to NetworkApi.parseResponse and
 * returns its result. Unlike the Mapping classes, captcha and API exceptions are not rewrapped and
 * reach the caller with their own types.
 */
package com.yandex.passport.internal.network.client;

import okhttp3.Response;

public final class SimpleApiCall extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public final ApiHolder apiHolder;
    public final String uid;

    /**
     * The middle String argument is not stored.
     */
    public SimpleApiCall(ApiHolder apiHolder, String unused, String uid) {
        super(1);
        this.apiHolder = apiHolder;
        this.uid = uid;
    }

    public final Object invoke(Object obj) {
        try {
            Response item = (Response) obj;
            ii.l_2.f("it", item);
            // Each call reads networkApi afresh from apiHolder rather than caching it.
            return apiHolder.networkApi.parseResponse(item, uid);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
