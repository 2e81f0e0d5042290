package paymentkit;

/**
 * The colour scheme of the payment sheet.
 */
public final class ColorScheme {
}
