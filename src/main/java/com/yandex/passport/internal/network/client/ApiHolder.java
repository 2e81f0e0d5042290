package com.yandex.passport.internal.network.client;

import com.yandex.passport.internal.network.NetworkApi;
import com.yandex.passport.internal.network.requester.Requester;

import java.io.IOException;

import kotlin.jvm.functions.Function1;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The legacy calls of the backend of one environment: sends a request and reads the answer with
 * the parser the caller gives.
 */
public final class ApiHolder {
    public final OkHttpClient okHttpClient;
    public final Requester requester;
    public final NetworkApi networkApi;

    public ApiHolder(OkHttpClient okHttpClient, Requester requester, NetworkApi networkApi) {
        this.okHttpClient = okHttpClient;
        this.requester = requester;
        this.networkApi = networkApi;
    }

    public final <T> T execute(Request request, Function1<Response, T> parser) throws IOException {
        try (Response response = this.okHttpClient.newCall(request).execute()) {
            return parser.invoke(response);
        }
    }
}
