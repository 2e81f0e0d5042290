// Stands for a shrunk Kotlin standard library helper: fail(message) is error(message), it throws IllegalStateException.
package errors;

public final class ErrorHandler {
    private ErrorHandler() {
    }

    public static Void fail(String message) {
        throw new IllegalStateException(message);
    }
}
