/*
 * Unchecked exception for file item errors; its two factories build each message from a fixed
 * prefix, the path and a closing quote.
 */
package app.async;

import ii.Intrinsics;

public final class FileAccessException extends ExceptionEvent {
    public static final int DEFAULT_CODE = 0;

    public static final class FileErrors {
        /**
         * Missing-path case: no cause is attached, unlike unexpectedFailure, which keeps the
         * underlying Throwable as the cause.
         */
        public static FileAccessException missingFile(String path) {
            Intrinsics.f("path", path);
            return new FileAccessException(com.yandex.passport.internal.analytics.v0_2.d("File item is missing at path: '", path, '\''), null);
        }

        public static FileAccessException unexpectedFailure(String path, Throwable cause) {
            Intrinsics.f("path", path);
            return new FileAccessException(com.yandex.passport.internal.analytics.v0_2.d("Received unexpected error when accessing file item at path: '", path, '\''), cause);
        }
    }

    public FileAccessException(String message, Throwable cause) {
        super(message, cause);
        Intrinsics.f("message", message);
    }
}
