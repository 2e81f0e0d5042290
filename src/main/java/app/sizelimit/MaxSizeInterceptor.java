package app.sizelimit;

import bj.a0_2;
import bj.c0_2;
import bj.d0_2;
import bj.e0_2;
import bj.t_2;
import bj.u_2;
import bj.v_2;
import bj.w_2;

import app.util2.g_2;

import ii.l_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import qi.k_2;

import vh.f0_2;
import vh.x_2;

/**
 * Removes the Max-Size request header and caps the response body at that many bytes.
 */
public final class MaxSizeInterceptor implements v_2 {
    @Override
    public final d0_2 a(g_2 chain) throws IOException {
        a0_2 request = chain.f;
        request.getClass();
        new LinkedHashMap<>();
        String method = request.c;
        c0_2 requestBody = request.e;
        Map tags = request.f;
        Map tagCopy;
        if (tags.isEmpty()) {
            tagCopy = new LinkedHashMap<>();
        } else {
            // Copies the tags so the rebuilt request does not share the original map.
            tagCopy = f0_2.P(tags);
        }
        t_2 headers = request.d;
        t_2.a_2 headersBuilder = headers.k();
        // The Max-Size header is not sent with the request.
        headersBuilder.d("Max-Size");
        u_2 url = request.b;
        // A request always carries a URL, so reaching this branch means the request is malformed.
        if (url == null) {
            String message = "url == null".toString();
            throw new IllegalStateException(message);
        }
        t_2 strippedHeaders = headersBuilder.c();
        byte[] emptyBytes = cj.c_2.a;
        Map immutableTags;
        if (tagCopy.isEmpty()) {
            immutableTags = x_2.a;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tagCopy));
            l_2.e("Collections.unmodifiableMap(LinkedHashMap(this))", immutableTags);
        }
        d0_2 response = chain.c(new a0_2(url, method, strippedHeaders, requestBody, immutableTags));
        bj.f0_2 body = response.h;
        l_2.c(body);
        // The value is read from the original headers, since the forwarded request no longer has
        // it.
        String maxSize = vh.u_2.N(headers.p("Max-Size"));
        Number number;
        d0_2 rewritten;

        // A missing or non-numeric value leaves the response unchanged.
        if (maxSize != null && (number = k_2.w(maxSize)) != null) {
            long longValue = number.longValue();
            InputStream stream = body.i().C0();
            l_2.e("body.byteStream()", stream);
            // The limit applies while the body is read, so an oversized body fails with an
            // IOException at read time rather than here.
            oj.c0_2 source = oj.v_2.b(oj.v_2.f(new LimitedInputStream(stream, longValue)));
            d0_2.a_2 responseBuilder = new d0_2.a_2(response);
            w_2 contentType = body.c();
            long contentLength = body.b();
            bj.f0_2.a.getClass();
            // Keeps the original content type and length, so only the byte stream changes.
            responseBuilder.g = new e0_2(contentType, contentLength, source);
            rewritten = responseBuilder.a();
        } else {
            rewritten = null;
        }

        return rewritten != null ? rewritten : response;
    }
}
