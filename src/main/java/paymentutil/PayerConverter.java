/*
 * Static mapper from a Payer to a SettingsHolder that cannot be instantiated. Only the token is
 * carried over, and the other two arguments stay null.
 */
package paymentutil;

import payment.kit.Payer;
import settings.SettingsHolder;

/**
 * Turns the host's payer into the payment module's settings: the payer's OAuth token; the email and
 * merchant id are not known to a payer.
 */
public final class PayerConverter {
    private PayerConverter() {
    }

    public static SettingsHolder convert(Payer payer) {
        return new SettingsHolder(payer.token, null, null);
    }
}
