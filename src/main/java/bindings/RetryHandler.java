package bindings;

import app.async.EventValue;
import core.HttpRequest;
import core.ParseResult;
import app.async.Promises;
import ii.l_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Decides after an HTTP error whether to repeat the request or fail.
 */
public final class RetryHandler extends Lambda implements Function1 {
    public final RetryPolicy policy;
    public final ApiCaller apiCaller;
    public final HttpRequest request;
    public final Function1<EventValue, ParseResult<Object>> parse;
    public final ResponseError error;

    public RetryHandler(RetryPolicy retryPolicy, ApiCaller apiCaller, HttpRequest httpRequest, Function1<? super EventValue, ? extends ParseResult<Object>> function1, ResponseError responseError) {
        this.policy = retryPolicy;
        this.apiCaller = apiCaller;
        this.request = httpRequest;
        // The cast only widens the generic type; the same function is used.
        this.parse = (Function1<EventValue, ParseResult<Object>>) (Function1) function1;
        this.error = responseError;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        RetryPolicy retryPolicy = (RetryPolicy) obj;
        l_2.f("externalStrategy", retryPolicy);
        Object result;
        // Retry only once: the repeated call is made with retries disabled
        if (retryPolicy == RetryPolicy.retryOnce && policy != RetryPolicy.noRetry) {
            result = apiCaller.execute(request, parse, RetryPolicy.noRetry);
        } else {
            // The stored error is normalized again on the way out.
            result = Promises.failed(apiCaller.strategy.normalize(error));
        }
        return result;
    }
}
