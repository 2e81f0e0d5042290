/*
 * Abstract unchecked exception for I/O failures, built on ExceptionEvent with a message only; the
 * nested WrappedIoException is its concrete form and takes an IOException.
 */
package app.async;

import ii.Intrinsics;
import java.io.IOException;

public abstract class BaseIoException extends ExceptionEvent {

    public static final class WrappedIoException extends BaseIoException {
        public WrappedIoException(String message, IOException cause) {
            super(message);
            Intrinsics.f("message", message);
        }
    }

    public BaseIoException(String message) {
        super(message, null);
    }
}
