/*
 * Adapts a Result callback to an error callback. The argument is cast to ExceptionEvent and
 * wrapped in Result.Failure, and the handler's return value is passed back.
 */
package app.async;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Hands a promise's error to the handler as a failed result.
 */
public final class RejectHandler extends Lambda implements Function1 {
    public final Function1 handler;

    public RejectHandler(Function1 handler) {
        super(1);
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        return this.handler.invoke(new Result.Failure<>((ExceptionEvent) obj));
    }
}
