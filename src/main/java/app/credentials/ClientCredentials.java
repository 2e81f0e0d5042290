/*
 * Exposes one fixed credential pair per environment as constants. The private constructor keeps
 * the class from being instantiated, so callers read PRODUCTION or TEST directly.
 */
package app.credentials;

import app.auth.AuthCredentials;

/**
 * The client credentials the payment module's token exchange asks the account module for, per
 * environment.
 */
public final class ClientCredentials {
    // The product's own values are not in the tree; these name the client for the stand-in backend.
    public static final AuthCredentials PRODUCTION = new AuthCredentials("payment-sdk", "payment-sdk-secret");
    public static final AuthCredentials TEST = new AuthCredentials("payment-sdk-test", "payment-sdk-test-secret");

    private ClientCredentials() {
    }
}
