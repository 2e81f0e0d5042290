/*
 * An immutable holder: the three fields are final and set once, so every client given this
 * instance sees the same delegate, environment number and analytics object.
 */
package storage;

import app.api.CheckoutApi;
import app.bridge.models.StatusSource;

/**
 * One account's storage in the per-account graph (account2/AccountComponents): the host's account
 * API, the environment it runs in and the platform's analytics. The clients of that graph share it.
 */
public final class AccountStorage {
    public final CheckoutApi accountDelegate;
    public final int environment;
    public final StatusSource analytics;

    public AccountStorage(CheckoutApi accountDelegate, int environment, StatusSource analytics) {
        this.accountDelegate = accountDelegate;
        this.environment = environment;
        this.analytics = analytics;
    }
}
