/*
 * An immutable holder that passes three payment collaborators around together, each set once in
 * the constructor and read straight from its public final field.
 */
package bindings;

/**
 * The mobile backend's payment services together: the backend API, whether SBP tokens are shown,
 * and the decorator of the payment methods it offers.
 */
public final class ServiceBundle {
    public final PaymentState mobileBackendApi;
    public final SbpTokensMode sbpTokensMode;
    public final PaymentMethodsDecorator paymentMethodsDecorator;

    /**
     * No argument is checked here, so a null given to the constructor stays null in its field.
     */
    public ServiceBundle(PaymentState mobileBackendApi, SbpTokensMode sbpTokensMode, PaymentMethodsDecorator paymentMethodsDecorator) {
        this.mobileBackendApi = mobileBackendApi;
        this.sbpTokensMode = sbpTokensMode;
        this.paymentMethodsDecorator = paymentMethodsDecorator;
    }
}
