/*
 * OkHttp interceptor that lets a caller cap a response body's size with a Max-Size request header.
 * The header is read from the original request, stripped before the request proceeds, and if it
 * parses as a long the body is rewrapped in a LimitedInputStream, so reading past that many bytes
 * fails with an IOException.
 */
package app.sizelimit;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okio.BufferedSource;
import okio.Okio;

import ii.l_2;

import java.io.IOException;
import java.io.InputStream;

import kotlin.text.StringsKt;

public final class MaxSizeInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Captured before the header is removed, so its value is still available after proceeding.
        Headers headers = request.headers();
        // The Max-Size header is not sent with the request.
        Response response = chain.proceed(request.newBuilder().removeHeader("Max-Size").build());
        okhttp3.ResponseBody body = response.body();
        l_2.c(body);
        // When the header is repeated, only the first value counts.
        String maxSize = kotlin.collections.CollectionsKt.firstOrNull(headers.values("Max-Size"));
        Number number;
        Response rewritten;

        // A missing or non-numeric value, such as "abc", leaves the response unchanged; "1024"
        // caps the body at 1024 bytes, and "0" makes the first byte read fail.
        if (maxSize != null && (number = StringsKt.toLongOrNull(maxSize)) != null) {
            long longValue = number.longValue();
            InputStream stream = body.source().inputStream();
            l_2.e("body.byteStream()", stream);
            BufferedSource source = Okio.buffer(Okio.source(new LimitedInputStream(stream, longValue)));
            Response.Builder responseBuilder = response.newBuilder();
            MediaType contentType = body.contentType();
            long contentLength = body.contentLength();
            // Content type and declared length are kept; the limit is enforced while the body is
            // read, not up front.
            responseBuilder.body(okhttp3.ResponseBody.create(source, contentType, contentLength));
            rewritten = responseBuilder.build();
        } else {
            rewritten = null;
        }

        return rewritten != null ? rewritten : response;
    }
}
