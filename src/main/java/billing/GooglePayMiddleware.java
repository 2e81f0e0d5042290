/*
 * Pairs a BillingService with the Google Pay pieces: the handler, the payment methods decorator,
 * the app info and an enabled switch. The class only stores them. enabled and a null
 * googlePayHandler are separate values, so readers must test each one.
 */
package billing;

import bindings.PaymentMethodsDecorator;
import payments.googlepay.GooglePayPaymentHandler;

/**
 * The payment session's billing service with Google Pay in front of it; googlePayHandler is null
 * where the sheet offers no Google Pay.
 */
public final class GooglePayMiddleware {
    public final BillingService billingService;
    public final GooglePayPaymentHandler googlePayHandler;
    public final PaymentMethodsDecorator decorator;
    public final AppInfoParams appInfo;
    public final boolean enabled;

    public GooglePayMiddleware(BillingService billingService, GooglePayPaymentHandler googlePayHandler, PaymentMethodsDecorator decorator, AppInfoParams appInfo, boolean enabled) {
        this.billingService = billingService;
        this.googlePayHandler = googlePayHandler;
        this.decorator = decorator;
        this.appInfo = appInfo;
        this.enabled = enabled;
    }
}
