/*
 * execute builds a promise chain with one flatMap per interceptor. Each interceptor receives the
 * request as the previous one returned it, in list order. With an empty list the original request
 * goes straight to the client.
 */
package core;

import app.async.Promise;
import app.async.Promises;
import app.async.Request;
import app.async.RequestInterceptor;
import java.util.List;

/**
 * Passes each request through the interceptors in order, then hands the result to the client.
 * An interceptor that rejects stops the request before it is sent.
 */
public final class InterceptorChain implements HttpExecutor {
    public final HttpExecutor client;
    public final List<RequestInterceptor> interceptors;

    public InterceptorChain(HttpExecutor client, List<RequestInterceptor> interceptors) {
        this.client = client;
        this.interceptors = interceptors;
    }

    @Override
    public final Promise<HttpResponse> execute(Request request) {
        // Starts from an already resolved promise, so the first interceptor sees the original
        // request.
        Promise<Request> intercepted = (Promise) Promises.resolved(request);
        for (RequestInterceptor interceptor : this.interceptors) {
            intercepted = intercepted.flatMap(interceptor::intercept);
        }
        // The client is called only after the last interceptor has produced its request.
        return intercepted.flatMap(this.client::execute);
    }
}
