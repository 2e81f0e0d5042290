package com.yandex.passport.common.network;

import bj.a0_2;
import bj.c0_2;
import bj.w_2;

import com.yandex.passport.internal.network.backend.requests.CreateRequestLambda;

import hi.a_2;

import ii.l_2;

/**
 * POST with a JSON body, produced by the lambda each time a request is built.
 */
public final class JsonRequestBuilder extends RequestBuilder {
    public final a_2<String> bodyProvider;
    public final String contentType;
    public final w_2 mediaType;

    public JsonRequestBuilder(String str, CreateRequestLambda createRequestLambda) {
        super(str);
        this.bodyProvider = createRequestLambda;
        this.contentType = "application/json; charset=utf-8";
        w_2 mediaType = null;
        try {
            // If parsing fails the media type stays null, and the content-type header below is
            // still set.
            mediaType = w_2.a_2.a("application/json; charset=utf-8");
        } catch (IllegalArgumentException unused) {
        }
        this.mediaType = mediaType;
    }

    @Override
    public final a0_2 buildRequest() {
        this.requestBuilder.h(this.urlBuilder.c());
        a0_2.a_2 builder = this.requestBuilder;
        // The body is created lazily, so each buildRequest call takes the provider's current
        // output.
        String invoke = this.bodyProvider.invoke();
        l_2.f("content", invoke);
        builder.e("POST", c0_2.a_2.a(invoke, this.mediaType));
        builder.a("content-type", this.contentType);
        return builder.b();
    }
}
