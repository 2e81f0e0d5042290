/*
 * Maps a poll failure to a rejected promise and picks the error type.
 */
package bindings;

import app.async.ExceptionEvent;
import app.async.Promises;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A failed binding poll rejects with a BindingException; payment errors pass unchanged.
 */
public final class PollError extends Lambda implements Function1 {
    public static final PollError INSTANCE = new PollError();

    public PollError() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ExceptionEvent error = (ExceptionEvent) obj;
        // A PaymentException is rejected unchanged. Anything else becomes a BindingException with
        // kind 5 and trigger 1, whose text is "Binding polling failed: " followed by the original
        // message, which can be "null".
        return Promises.rejected(error instanceof PaymentException ? error : new BindingException(5, 1, null, "Binding polling failed: " + error.getMessage()));
    }
}
