/*
 * Has the same shape as AccountSource, with settings and service configuration set once;
 * PaymentCoreServicesFactory passes an instance into each PayerRequest it builds.
 */
package payment;

import config.ServiceConfig;

import paymentsettings.PaymentSettings;

/**
 * Where the payer request's data come from: the settings and the service configuration.
 */
public final class PayerRequestSource {
    public final PaymentSettings settings;
    public final ServiceConfig serviceConfig;

    public PayerRequestSource(PaymentSettings settings, ServiceConfig serviceConfig) {
        this.settings = settings;
        this.serviceConfig = serviceConfig;
    }
}
