/*
 * Parent of TotpRequiredException, so one catch handles both one-time-code cases.
 */
package com.yandex.passport.internal.network.exception;

/** The password login needs a one-time code. */
public class TotpException extends BackendErrorException {
    public TotpException(String message) {
        super(message);
    }
}
