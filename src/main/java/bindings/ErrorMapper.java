/*
 * Maps errors from polling results. A BaseIoException is replaced by a rejected ResponseError
 * whose message is "Polling failed, error: " followed by the original message, with its type set
 * through withType(3). Every other error is rejected again unchanged.
 */
package bindings;

import app.async.ExceptionEvent;
import app.async.Promises;
import app.async.BaseIoException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorMapper extends Lambda implements Function1 {
    public static final ErrorMapper INSTANCE = new ErrorMapper();

    public ErrorMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ExceptionEvent err = (ExceptionEvent) obj;
        Intrinsics.checkNotNullParameter(err, "err");
        return err instanceof BaseIoException ? Promises.rejected(new ResponseError(5, 1, null, Intrinsics.stringPlus("Polling failed, error: ", err.getMessage()), null, 48).withType(3)) : Promises.rejected(err);
    }
}
