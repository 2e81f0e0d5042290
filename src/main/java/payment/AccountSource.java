/*
 * An immutable pair of the payment settings and the service configuration, both fixed in the
 * constructor and read through public final fields; neither is checked for null.
 */
package payment;

import config.ServiceConfig;

import paymentsettings.PaymentSettings;

/**
 * Where the payment graph's accounts come from: the settings and the service configuration.
 */
public final class AccountSource {
    public final PaymentSettings settings;
    public final ServiceConfig serviceConfig;

    public AccountSource(PaymentSettings settings, ServiceConfig serviceConfig) {
        this.settings = settings;
        this.serviceConfig = serviceConfig;
    }
}
