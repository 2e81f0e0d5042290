package paymentmodule;

import paymentkit.ColorScheme;
import paymentsettings.PaymentSettings;

/**
 * What one payment sheet is opened with: its settings and colour scheme.
 */
public final class PaymentArguments {
    public final PaymentSettings settings;
    public final ColorScheme colorScheme;

    public PaymentArguments(PaymentSettings settings, ColorScheme colorScheme) {
        this.settings = settings;
        this.colorScheme = colorScheme;
    }
}
