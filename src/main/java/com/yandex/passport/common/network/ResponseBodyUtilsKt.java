/*
 * Reads a response body fully as a string and then passes the response to c1_2.k. On failure that
 * call also receives the thrown error, and the error propagates unchanged.
 */
package com.yandex.passport.common.network;

import okhttp3.Response;
import okhttp3.ResponseBody;

import ii.l_2;

import java.io.IOException;

import o9.c1_2;

public final class ResponseBodyUtilsKt {
    public static final String readBodyString(Response response) throws IOException {
        l_2.f("<this>", response);
        String str;
        try {
            ResponseBody body = response.body();
            if (body != null) {
                str = body.string();
            } else {
                str = null;
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                c1_2.k(response, th);
            }
        }
        c1_2.k(response, null);
        // Only a missing body throws. A body with zero bytes is returned as an empty string.
        if (str == null) {
            throw new IOException("empty response body");
        }
        return str;
    }
}
