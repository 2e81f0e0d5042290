/*
 * Counterpart of RejectHandler for values: any argument, null included, is wrapped in Result.Value
 * and handed on, and the handler's return is passed back.
 */
package app.async;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Hands a promise's value to the handler as a successful result.
 */
public final class ResultKt extends Lambda implements Function1 {
    public final Function1 handler;

    public ResultKt(Function1 handler) {
        super(1);
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        return this.handler.invoke(new Result.Value<>(obj));
    }
}
