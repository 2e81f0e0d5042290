/*
 * Builds POST requests whose JSON body text comes from bodyProvider only when buildRequest runs.
 * The body carries the JSON media type, and a matching content-type header is added as well.
 */
package com.yandex.passport.common.network;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.MediaType;

import com.yandex.passport.internal.network.backend.requests.CreateRequestLambda;

import kotlin.jvm.functions.Function0;

import ii.l_2;

public final class JsonRequestBuilder extends RequestBuilder {
    public final Function0<String> bodyProvider;
    public final String contentType;
    public final MediaType mediaType;

    public JsonRequestBuilder(String str, CreateRequestLambda createRequestLambda) {
        super(str);
        this.bodyProvider = createRequestLambda;
        this.contentType = "application/json; charset=utf-8";
        MediaType mediaType = null;
        // If MediaType.get rejects the type string with IllegalArgumentException, mediaType stays
        // null and the body is created without a media type. The explicit header below still
        // declares the type.
        try {
            mediaType = MediaType.Companion.get("application/json; charset=utf-8");
        } catch (IllegalArgumentException unused) {
        }
        this.mediaType = mediaType;
    }

    @Override
    public final Request buildRequest() {
        this.requestBuilder.url(this.urlBuilder.build());
        Request.Builder builder = this.requestBuilder;
        // The provider runs on every buildRequest call, so each built request gets freshly
        // produced body text.
        String invoke = this.bodyProvider.invoke();
        l_2.f("content", invoke);
        builder.method("POST", RequestBody.Companion.create(invoke, this.mediaType));
        // addHeader appends rather than replaces, so this header sits alongside any content type
        // already set.
        builder.addHeader("content-type", this.contentType);
        return builder.build();
    }
}
