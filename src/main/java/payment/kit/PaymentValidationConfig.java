package payment.kit;

/**
 * The host's settings for checking the card form; the prebuilt form turns them into its
 * validators (app.pelledex.ViewExtensionsKt.toValidationRules).
 */
public final class PaymentValidationConfig {
}
