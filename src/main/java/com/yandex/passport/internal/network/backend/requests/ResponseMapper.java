/*
 * Maps a parsed GetUserInfoRequest.Response into a new Response stamped with the request URL, the
 * HTTP response's ETag and the current time, and copies the remaining fields from the parsed
 * object. It is a one-argument Kotlin function object that captures the URL, the OkHttp response
 * and the ResponseTransformer when it is constructed.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.TimeUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResponseMapper extends Lambda implements Function1 {
    public final okhttp3.Response headers;
    public final GetUserInfoRequest.ResponseTransformer mapper;
    public final String url;

    public ResponseMapper(String url, okhttp3.Response headers, GetUserInfoRequest.ResponseTransformer responseTransformer) {
        // Arity 1: invoke takes the parsed Response.
        super(1);
        this.url = url;
        this.headers = headers;
        this.mapper = responseTransformer;
    }

    @Override
    public Object invoke(Object obj) {
        GetUserInfoRequest.Response response = (GetUserInfoRequest.Response) obj;
        okhttp3.Response headers = this.headers;
        // Throws NullPointerException here if the captured OkHttp response is null, before any
        // header is read.
        headers.getClass();
        // OkHttp returns null when the header is absent, so the new Response may carry a null
        // ETag.
        String etag = headers.header("ETag");
        // This only null-checks the transformer's clock; the timestamp itself comes from the
        // static TimeUtils.now().
        this.mapper.clock.getClass();
        long now = TimeUtils.now();
        GetUserInfoRequest.Response.Companion companion = GetUserInfoRequest.Response.Companion;
        // Copy of the result with the request url, the ETag header and the current time
        return new GetUserInfoRequest.Response(this.url, etag, now, response.uidValue, response.displayName, response.normalizedDisplayLogin, response.primaryAliasType, response.nativeDefaultEmail, response.avatarUrl, response.isAvatarEmpty, response.socialProviderCode, response.hasPassword, response.yandexoidLogin, response.isBetaTester, response.hasPlus, response.hasMusicSubscription, response.firstName, response.lastName, response.birthday, response.xTokenIssuedAt, response.displayLogin, response.publicId, response.isChild, response.machineReadableLogin, response.is2faEnabled, response.isSms2faEnabled, response.isRfc2faEnabled, response.partitions, response.isPictureLoginForbidden, response.isXtokenTrusted, response.status, response.isComplete, response.isCompletionAvailable, response.isCompletionRecommended, response.isCompletionRequired, response.completionUrl, response.members);
    }
}
