/*
 * Exception carrying a payment error's kind, trigger, optional numeric code and optional detail,
 * which can copy itself into a PaymentError2 value.
 */
package bindings;

import androidx.fragment.app.o_2;
import app.async.ExceptionEvent;
import ii.Intrinsics;

public class PaymentException extends ExceptionEvent {
    public final int kind;
    public final int trigger;
    public final Integer code;
    public final String detail;

    public PaymentException(int kind, int trigger, Integer code, String detail, String message) {
        // The message goes to the ExceptionEvent parent with a null second argument, and
        // toPaymentError reads it back through getMessage.
        super(message, null);
        o_2.c("kind", kind);
        o_2.c("trigger", trigger);
        Intrinsics.f("message", message);
        this.kind = kind;
        this.trigger = trigger;
        this.code = code;
        this.detail = detail;
    }

    /**
     * Shortcut for an error without detail, which is then stored as null.
     */
    public PaymentException(int kind, int trigger, Integer code, String message) {
        this(kind, trigger, code, null, message);
    }

    public PaymentError2 toPaymentError() {
        return new PaymentError2(this.kind, this.trigger, this.code, this.detail, getMessage());
    }
}
