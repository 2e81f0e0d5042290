/*
 * Decides whether ApiCaller repeats a request after it fails. It receives the policy resolved by
 * the strategy and retries only when that policy is retryOnce and the policy carried from the
 * original call is not noRetry. Otherwise it rejects with the stored error after normalizing it.
 */
package bindings;

import app.async.EventValue;
import app.async.Outcome;
import app.async.Request;
import app.async.Promises;
import ii.l_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RetryHandler extends Lambda implements Function1 {
    public final RetryPolicy policy;
    public final ApiCaller apiCaller;
    public final Request request;
    public final Function1<EventValue, Outcome<Object>> parse;
    public final ResponseError error;

    public RetryHandler(RetryPolicy retryPolicy, ApiCaller apiCaller, Request httpRequest, Function1<? super EventValue, ? extends Outcome<Object>> function1, ResponseError responseError) {
        super(1);
        this.policy = retryPolicy;
        this.apiCaller = apiCaller;
        this.request = httpRequest;
        // Casting through the raw Function1 lets the parse function be stored with Object results
        // and handed back to execute unchanged.
        this.parse = (Function1<EventValue, Outcome<Object>>) (Function1) function1;
        this.error = responseError;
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
            result = Promises.rejected(apiCaller.strategy.normalize(error));
        }
        return result;
    }
}
