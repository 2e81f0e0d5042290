/*
 * An immutable holder of the app credentials and the account storage, both set once in the
 * constructor and read from public final fields.
 */
package clients;

import app.core.AppCredentials;

import storage.AccountStorage;

/**
 * The per-account graph's token client (account2/AccountComponents): the app's credentials and the
 * account's storage.
 */
public final class TokenClient {
    public final AppCredentials credentials;
    public final AccountStorage storage;

    public TokenClient(AppCredentials credentials, AccountStorage storage) {
        this.credentials = credentials;
        this.storage = storage;
    }
}
