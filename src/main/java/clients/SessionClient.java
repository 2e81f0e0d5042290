/*
 * An immutable holder of five collaborators, each assigned once in the constructor and read
 * directly from its public final field; it performs no work itself.
 */
package clients;

import app.api.MetricaReporter;
import app.core.AppCredentials;

import platform.activity.result.ActivityLauncher;
import platform.activity.result.ActivityResultAwaiter;

import storage.AccountStorage;

/**
 * The per-account graph's session client (account2/AccountComponents): the app's credentials, the
 * activity launcher and result awaiter of the platform's result controller, the account's storage
 * and the analytics reporter.
 */
public final class SessionClient {
    public final AppCredentials credentials;
    public final ActivityLauncher activityLauncher;
    public final ActivityResultAwaiter resultAwaiter;
    public final AccountStorage storage;
    public final MetricaReporter metrica;

    /**
     * The arguments are stored unchanged, in field order, and nothing is validated, so a null
     * argument stays null.
     */
    public SessionClient(AppCredentials credentials, ActivityLauncher activityLauncher, ActivityResultAwaiter resultAwaiter,
            AccountStorage storage, MetricaReporter metrica) {
        this.credentials = credentials;
        this.activityLauncher = activityLauncher;
        this.resultAwaiter = resultAwaiter;
        this.storage = storage;
        this.metrica = metrica;
    }
}
