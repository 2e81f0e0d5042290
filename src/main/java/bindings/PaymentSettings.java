package bindings;

/**
 * The merchant's payment settings as the backend returns them.
 */
public final class PaymentSettings {
}
