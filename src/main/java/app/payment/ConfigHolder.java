/*
 * Gives read access to the PaymentState that serves as the configuration.
 */
package app.payment;

import bindings.PaymentState;

public interface ConfigHolder {
    PaymentState getConfig();
}
