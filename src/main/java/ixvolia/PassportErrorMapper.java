package ixvolia;

import com.yandex.passport.api.EmptySerializers;

import app.async.ExceptionEvent;
import app.async.Promises;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import bindings.PassportError;

// Turns an error into a failed promise: recognised errors are passed through,
// others are wrapped in a PassportError built from their message.
public final class PassportErrorMapper extends Lambda implements Function1 {

    public static final PassportErrorMapper instance = new PassportErrorMapper();

    public PassportErrorMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object error) {
        ExceptionEvent e = (ExceptionEvent) error;
        Intrinsics.checkNotNullParameter(e, "error");
        // Recognised errors keep their own type, so they are not wrapped twice.
        if (EmptySerializers.isPassportError(e)) {
            return Promises.rejected(e);
        }
        return Promises.rejected(PassportError.Factory.fromMessage(e.getMessage()));
    }
}
