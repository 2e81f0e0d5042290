/*
 * Reports that the account sync limit was reached; the int constructor instead carries a fixed
 * unsupported-OpenUrl message.
 */
package com.yandex.passport.api.exception;

public final class SyncLimitExceededException extends PassportApiException {
    public SyncLimitExceededException() {
        super("Account sync limit exceeded. Please try later.");
    }

    public SyncLimitExceededException(int i) {
        super("Action PassportAuthorizationResult.OpenUrl is not supported on deprecated api");
    }
}
