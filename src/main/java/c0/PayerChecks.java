/*
 * A static-only helper whose check throws NullPointerException, with the message payer, when the
 * payer is null.
 */
package c0;

import payment.kit.Payer;

/**
 * Checks on the payer that a payer request is made for.
 */
public final class PayerChecks {
    private PayerChecks() {
    }

    public static void check(Payer payer) {
        java.util.Objects.requireNonNull(payer, "payer");
    }
}
