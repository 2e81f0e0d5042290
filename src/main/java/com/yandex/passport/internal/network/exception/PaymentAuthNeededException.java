/*
 * Its message is always payment_auth.required, and everything the confirmation step needs travels
 * in arguments. Unlike the backend error codes, it extends NetworkResponseException directly
 * rather than BackendException, so a handler for BackendException does not catch it.
 */
package com.yandex.passport.internal.network.exception;

import com.yandex.passport.internal.network.response.PaymentAuthArguments;

/** The backend gives the token only after the user confirms a payment: what the confirmation needs. */
public class PaymentAuthNeededException extends NetworkResponseException {
    public final PaymentAuthArguments arguments;

    public PaymentAuthNeededException(PaymentAuthArguments arguments) {
        super("payment_auth.required");
        this.arguments = arguments;
    }
}
