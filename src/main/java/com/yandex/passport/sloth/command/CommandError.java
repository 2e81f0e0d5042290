/*
 * Errors answered to the page; CommandRegistry sends message as the error field of the answer.
 */
package com.yandex.passport.sloth.command;

/**
 * Error answered to the page; message is the text the page receives.
 */
public class CommandError {
    public final String message;

    public CommandError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "CommandError(message=" + message + ')';
    }

    public static final class Common extends CommandError {
        public static final Common FAILURE = new Common("Failure");
        public static final Common CANCELLED = new Common("Cancelled");
        public static final Common UNSUPPORTED = new Common("UnsupportedMethod");
        public static final Common INVALID_DATA = new Common("InvalidData");

        /**
         * The private constructor limits Common to its four constants. With no equals override,
         * errors compare by identity, and Cancelled is the same object as CANCELLED.
         */
        private Common(String message) {
            super(message);
        }
    }

    public static final CommandError Cancelled = Common.CANCELLED;
}
