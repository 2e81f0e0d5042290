/*
 * Holds the payer's bound methods together with one flag for each other way of paying.
 */
package bindings;

import java.util.List;

/**
 * The payer's bound methods and which other ways to pay are offered beside them.
 */
public final class PaymentMethods {
    public final List<PaymentMethod> methods;
    /**
     * Each boolean is stored as passed in. No flag is derived from the methods list.
     */
    public final boolean yandex;
    public final boolean googlePay;
    public final boolean sbp;
    public final boolean sbpToken;
    public final boolean tinkoff;

    /**
     * The list reference is kept as given and is not copied, so later changes to it show through.
     */
    public PaymentMethods(List<PaymentMethod> methods, boolean yandex, boolean googlePay, boolean sbp, boolean sbpToken, boolean tinkoff) {
        this.methods = methods;
        this.yandex = yandex;
        this.googlePay = googlePay;
        this.sbp = sbp;
        this.sbpToken = sbpToken;
        this.tinkoff = tinkoff;
    }
}
