/*
 * HttpClient and InterceptorChain both implement it, so a chain can wrap a client or another
 * chain.
 */
package core;

import app.async.Promise;
import app.async.Request;

/**
 * Sends a payment API request and answers with the raw HTTP response.
 */
public interface HttpExecutor {
    Promise<HttpResponse> execute(Request request);
}
