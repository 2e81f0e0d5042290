/*
 * Fetches the list of bank apps from the backend and parses each reply with BankAppsParser.
 */
package bindings;

import app.async.Promise;

/** The backend call that lists the bank apps taking SBP payments. */
public final class NspkBackendApi {
    public final ApiCaller apiCaller;

    public NspkBackendApi(ApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }

    public final Promise<BankAppsResponse> bankApps() {
        // With retryOnce, a failed fetch may be sent a second time. JsonItems.parse hands the
        // reply item to the parser.
        return this.apiCaller.execute(new BankAppsEncoding(), item -> JsonItems.parse(item, BankAppsParser.INSTANCE), RetryPolicy.retryOnce);
    }
}
