/*
 * Unchecked exception base that keeps its message in a field and returns that field from
 * getMessage.
 */
package app.async;

import ii.Intrinsics;

public class ExceptionEvent extends RuntimeException {
    public final String message;

    public ExceptionEvent(String str, Throwable th) {
        super(str, th);
        Intrinsics.f("message", str);
        this.message = str;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
