/*
 * Carries the fixed message "payment_auth.required"; the arguments passed in are not kept on the
 * exception.
 */
package com.yandex.passport.api.exception;

import com.yandex.passport.internal.network.response.PaymentAuthArguments;

public final class PaymentAuthRequiredException extends PassportErrorException {
    public PaymentAuthRequiredException(PaymentAuthArguments paymentAuthArguments) {
        super("payment_auth.required");
        ii.l_2.f("arguments", paymentAuthArguments);
    }
}
