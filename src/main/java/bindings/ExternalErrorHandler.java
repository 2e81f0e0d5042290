/*
 * Recover step ApiCaller uses when the retry-policy promise itself fails: it wraps the exception
 * with ResponseError.Factory.fromException, normalizes it with the caller's strategy, and returns
 * a rejected promise so the chain stays failed.
 */
package bindings;

import app.async.ExceptionEvent;
import app.async.Promise;
import app.async.Promises;
import ii.l_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExternalErrorHandler extends Lambda implements Function1 {
    public final ApiCaller apiCaller;

    public ExternalErrorHandler(ApiCaller apiCaller) {
        super(1);
        this.apiCaller = apiCaller;
    }

    @Override
    public final Object invoke(Object obj) {
        ExceptionEvent throwable = (ExceptionEvent) obj;
        l_2.f("externalError", throwable);
        ResponseError responseError = ResponseError.Factory.fromException(throwable);
        Promise promiseBase = Promises.rejected(this.apiCaller.strategy.normalize(responseError));
        return promiseBase;
    }
}
