package app.payment;

import bindings.PaymentModel;

/**
 * Supplies the payment model in use.
 */
public interface ConfigHolder {
    PaymentModel getConfig();
}
