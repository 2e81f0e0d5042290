/*
 * Holds the settings and backend API needed to load the payer's payment methods.
 */
package bindings;

import settings.SettingsHolder;

/**
 * Loads the payer's payment methods from the payment backend.
 */
public final class PaymentMethodsRepository {
    public final SettingsHolder params;
    public final BackendApi api;

    public PaymentMethodsRepository(SettingsHolder params, BackendApi api) {
        this.params = params;
        this.api = api;
    }
}
