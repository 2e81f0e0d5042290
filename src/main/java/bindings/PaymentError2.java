/*
 * Value holder for a payment error's kind, trigger, optional code, optional detail and message,
 * produced by PaymentException.toPaymentError.
 */
package bindings;

import androidx.fragment.app.o_2;
import ii.Intrinsics;

public final class PaymentError2 {
    public final int kind;
    public final int trigger;
    /**
     * Boxed Integer so that code can be null when the error has no numeric code.
     */
    public final Integer code;
    public final String detail;
    public final String message;

    public PaymentError2(int kind, int trigger, Integer code, String detail, String message) {
        o_2.c("kind", kind);
        o_2.c("trigger", trigger);
        Intrinsics.f("message", message);
        this.kind = kind;
        this.trigger = trigger;
        this.code = code;
        this.detail = detail;
        this.message = message;
    }
}
