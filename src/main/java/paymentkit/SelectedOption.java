/*
 * Wraps the chosen PaymentInfo in the Method subclass, which is the only kind of selection defined
 * here.
 */
package paymentkit;

import payment.kit.PaymentInfo;

/**
 * The option the user chose on the select screen.
 */
public abstract class SelectedOption {
    public static final class Method extends SelectedOption {
        public final PaymentInfo method;

        public Method(PaymentInfo method) {
            this.method = method;
        }
    }
}
