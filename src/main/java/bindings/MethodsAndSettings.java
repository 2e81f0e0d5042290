/*
 * Pairs the loaded methods with the settings so both travel together as one immutable value.
 */
package bindings;

/**
 * The payer's payment methods loaded together with the merchant's settings.
 */
public final class MethodsAndSettings {
    public final PaymentMethods methods;
    public final PaymentSettings settings;

    public MethodsAndSettings(PaymentMethods methods, PaymentSettings settings) {
        this.methods = methods;
        this.settings = settings;
    }
}
