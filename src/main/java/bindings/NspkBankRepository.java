/*
 * Reduces the backend reply to its bankApps list and keeps the list's order.
 */
package bindings;

import app.async.Promise;

import java.util.List;

/** The SBP bank apps, in the order the backend lists them. */
public final class NspkBankRepository {
    public final NspkBackendApi api;

    public NspkBankRepository(NspkBackendApi api) {
        this.api = api;
    }

    public final Promise<List<BankApp>> bankApps() {
        // Only the bankApps field of the reply is passed on. Every other field of BankAppsResponse
        // is dropped.
        return this.api.bankApps().map(response -> response.bankApps);
    }
}
