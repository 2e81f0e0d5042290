/*
 * Sends a payload string to its URL through the inherited client and turns the HTTP response into
 * a RequestResult.
 */
package net.prilenor;

import http.HttpResponse;

import java.io.IOException;

import javax.net.ssl.SSLException;

import ii.Intrinsics;

import transport.BaseRequest;
import transport.RequestResult;

public final class PayloadRequest extends BaseRequest {
    public PayloadRequest(String str) {
        super(str);
        Intrinsics.f("payload", str);
    }

    @Override
    public final RequestResult parseResponse(HttpResponse response) {
        Intrinsics.f("response", response);
        Object obj = response.result;
        // A Throwable in the result becomes a code chosen by type: SSLException gives 3, any other
        // IOException gives 2, anything else gives 1. SSLException is tested first because it is
        // itself an IOException. A null or non-Throwable result is left to BaseRequest.
        if (obj != null) {
            if (!(obj instanceof Throwable)) {
                return super.parseResponse(response);
            }
            Throwable throwable = (Throwable) obj;
            return new RequestResult(throwable instanceof SSLException ? 3 : throwable instanceof IOException ? 2 : 1);
        }
        return super.parseResponse(response);
    }

    public final RequestResult sendRequest() throws IOException {
        return parseResponse(this.client.execute(this.url, this.payload));
    }
}
