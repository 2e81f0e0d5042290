/*
 * Runs an HTTP request and turns every outcome into either the caller's parsed value or a rejected
 * ResponseError shaped by the StatusStrategy. Transport failures become ResponseErrors; successful
 * responses are parsed to JSON, checked by strategy.parseSuccess, then handed to the caller's
 * parse function; failed responses are read into a ResponseError through strategy.parseError. For
 * failed responses the strategy's retryPolicy decides, via RetryHandler, whether the same request
 * is executed once more with RetryPolicy.noRetry. retry and request simply call execute.
 */
package bindings;

import app.async.EventValue;
import app.async.ExceptionEvent;
import core.HttpExecutor;
import app.async.Request;
import core.HttpResponse;
import async.ContentParser;
import app.async.Outcome;
import app.async.Promise;
import app.async.Promises;
import core.ResponseBody;
import app.async.TimeUtils;
import ii.l_2;
import kotlin.jvm.functions.Function1;

public final class ApiCaller {

    public final HttpExecutor executor;
    public final ContentParser parser;
    /**
     * Shapes errors at each failure point: normalize, parseSuccess, parseError and retryPolicy are
     * all called from execute or its helpers.
     */
    public final StatusStrategy strategy;

    public ApiCaller(HttpExecutor client, ContentParser parser, StatusStrategy strategy) {
        this.executor = client;
        this.parser = parser;
        this.strategy = strategy;
    }

    /**
     * nextRetryPolicy travels to RetryHandler; a repeated call passes RetryPolicy.noRetry, so one
     * chain repeats a request at most once.
     */
    public final <T> Promise<T> execute(final Request request, final Function1<? super EventValue, ? extends Outcome<T>> parse, final RetryPolicy nextRetryPolicy) {
        l_2.f("request", request);
        l_2.f("parse", parse);

        return executor.execute(request)
                .recover(new Function1() {
                    @Override
                    public Object invoke(Object obj) {
                        Promise promiseBase;
                        ExceptionEvent exceptionEvent = (ExceptionEvent) obj;
                        l_2.f("error", exceptionEvent);
                        // Already a ResponseError, so it is rejected as is without another
                        // normalize call.
                        if (exceptionEvent instanceof ResponseError) {
                            promiseBase = Promises.rejected(exceptionEvent);
                        } else {
                            promiseBase = Promises.rejected(ApiCaller.this.strategy.normalize(ResponseError.Factory.fromException(exceptionEvent)));
                        }
                        return promiseBase;
                    }
                })
                .then(new Function1() {
                    @Override
                    public Object invoke(Object obj) {
                        HttpResponse httpResponse = (HttpResponse) obj;
                        Promise<?> promiseResultType;
                        l_2.f("response", httpResponse);
                        if (httpResponse.isSuccessful()) {
                            ResponseBody responseBody = httpResponse.body();
                            // A successful response without a body is rejected with a normalized
                            // "No payload" error instead of reaching the parser.
                            if (responseBody == null) {
                                ResponseError responseError = new ResponseError(5, 1, null, "No payload in network response", null, 48);
                                promiseResultType = Promises.rejected(strategy.normalize(responseError));
                            } else {
                                ResponseBody body = httpResponse.body();
                                l_2.c(body);
                                String bodyString = body.string();
                                // A body that is not valid JSON is logged and becomes a normalized
                                // error whose message includes the parser's message.
                                Outcome<EventValue> jsonObjectResultType = parser.parse(bodyString);
                                if (jsonObjectResultType.isFailure()) {
                                    ExceptionEvent error = jsonObjectResultType.error;
                                    TimeUtils.logError(error);
                                    ResponseError responseError2 = strategy.normalize(new ResponseError(5, 1, null, "Unable to deserialize JSON object: " + error.getMessage(), null, 48));
                                    promiseResultType = Promises.rejected(responseError2);
                                } else {
                                    EventValue item = jsonObjectResultType.requireValue();
                                    // parseSuccess can still reject well-formed JSON; with
                                    // SuccessStatusStrategy this happens when the status is
                                    // outside its accepted set. A non-null result skips the
                                    // caller's parse.
                                    ResponseError error = strategy.parseSuccess(item);
                                    if (error != null) {
                                        promiseResultType = Promises.rejected(strategy.normalize(error));
                                    } else {
                                        // The caller's parse runs only after both checks; if it
                                        // fails, the message embeds the whole JSON item rewritten
                                        // by JsonItems.toJson along with the parse error.
                                        Outcome<T> resultType = parse.invoke(item);
                                        if (resultType.isFailure()) {
                                            ExceptionEvent parseError = resultType.error;
                                            TimeUtils.logError(parseError);
                                            ResponseError responseError3 = strategy.normalize(new ResponseError(5, 1, null, "Unable to parse JSON object: " + JsonItems.toJson(item) + ", error: " + parseError.getMessage(), null, 48));
                                            promiseResultType = Promises.rejected(responseError3);
                                        } else {
                                            Object parsedValue = resultType.requireValue();
                                            promiseResultType = Promises.resolved(parsedValue);
                                        }
                                    }
                                }
                            }
                        } else {
                            // Failure path: each case below yields a ResponseError tied to
                            // httpResponse.code(), which goes on to the retry decision instead of
                            // being rejected directly.
                            ResponseBody responseBody2 = httpResponse.body();
                            ResponseError error2 = null;
                            if (responseBody2 == null) {
                                // An empty error body still yields an error carrying the status
                                // code and the text "empty body".
                                ResponseError responseError4 = ResponseError.Factory.create(httpResponse.code(), "empty body");
                                error2 = responseError4;
                            } else {
                                ResponseBody body2 = httpResponse.body();
                                l_2.c(body2);
                                String bodyString2 = body2.string();
                                Outcome<EventValue> jsonObjectResultType2 = parser.parse(bodyString2);
                                // If the error body is not JSON, both the raw body text and the
                                // parser's message go into the error message.
                                if (jsonObjectResultType2.isFailure()) {
                                    int httpCode = httpResponse.code();
                                    StringBuilder message = new StringBuilder("Failed to parse error body: \"").append(bodyString2).append("\", error: \"");
                                    ExceptionEvent error3 = jsonObjectResultType2.error;
                                    TimeUtils.logError(error3);
                                    error2 = ResponseError.Factory.create(httpCode, message.append(error3.getMessage()).append('\"').toString());
                                } else {
                                    EventValue errorBody = jsonObjectResultType2.requireValue();
                                    // A null from parseError means the JSON had no error shape the
                                    // strategy recognizes; the fallback then quotes both the raw
                                    // body and its JSON form.
                                    ResponseError parsedError = strategy.parseError(errorBody, httpResponse.code());
                                    if (parsedError != null) {
                                        error2 = parsedError;
                                    } else {
                                        ResponseError responseError5 = ResponseError.Factory.create(httpResponse.code(),
                                                new StringBuilder("Failed to extract error body: \"").append(bodyString2).append("\", json: \"")
                                                        .append(JsonItems.toJson(errorBody)).append('\"').toString());
                                        error2 = responseError5;
                                    }
                                }
                            }
                            ResponseError error4 = error2;
                            // The retry decision is a promise: if it fails, ExternalErrorHandler
                            // turns that into a normalized rejection; if it resolves, RetryHandler
                            // receives the policy with error4, which is still unnormalized here
                            // and is normalized there only when no retry happens.
                            Promise<RetryPolicy> policy = strategy.retryPolicy(error4);
                            Promise<?> responseErrorResultType = policy
                                    .recover(new ExternalErrorHandler(ApiCaller.this))
                                    .then(new RetryHandler(nextRetryPolicy, ApiCaller.this, request, (Function1) parse, error4));
                            promiseResultType = responseErrorResultType;
                        }
                        return promiseResultType;
                    }
                });
    }

    /**
     * Identical to execute and to request below; all three share one code path.
     */
    public final <T> Promise<T> retry(Request request, Function1<? super EventValue, ? extends Outcome<T>> parse, RetryPolicy nextRetryPolicy) {
        return execute(request, parse, nextRetryPolicy);
    }

    public final <T> Promise<T> request(Request request, Function1<? super EventValue, ? extends Outcome<T>> parse, RetryPolicy nextRetryPolicy) {
        return execute(request, parse, nextRetryPolicy);
    }
}
