/*
 * A request interceptor that rebuilds each outgoing request with the token added to its headers.
 * It returns the result as an already resolved promise, so the request continues without waiting.
 */
package bindings;

import app.async.EventParamsBuilder;
import app.async.Promise;
import app.async.Promises;
import app.async.Request;
import app.async.RequestInterceptor;
import app.async.RequestSpec;

/**
 * Sends the merchant's service token with every request of the payment API client, in the
 * X-Service-Token header.
 */
public final class ServiceTokenInterceptor implements RequestInterceptor {
    public final String serviceToken;

    public ServiceTokenInterceptor(String serviceToken) {
        this.serviceToken = serviceToken;
    }

    @Override
    public final Promise<Request> intercept(Request request) {
        EventParamsBuilder headersExtra = request.getHeadersExtra();
        headersExtra.putString("X-Service-Token", this.serviceToken);
        // The new RequestSpec takes the method, path, params, url extras and encoding from the
        // incoming request, and only the headers carry the token. The raw cast fits the resolved
        // promise to Promise<Request>.
        return (Promise) Promises.resolved(new RequestSpec(request.getMethod(), request.getTargetPath(), request.getParams(),
                request.getUrlExtra(), headersExtra, request.encoding()));
    }
}
