/*
 * Factory for NetworkComponent clients: createClient passes its arguments straight to a new
 * ApiClient, so each call builds a separate HTTP client, Retrofit instance and API cache.
 */
package network;

import account.CredentialsStorage;

import app.passport.CookieReader;

import net.NetworkComponent;

import runtime.Intrinsics;

public final class BackgroundTasks implements NetworkComponent.ClientFactory {

    @Override
    public final ApiClient createClient(String baseUrl, CookieReader passportCookies, boolean verbose, CredentialsStorage credentialsStorage, String userAgent) {
        Intrinsics.f("baseUrl", baseUrl);
        Intrinsics.f("passportCookies", passportCookies);
        Intrinsics.f("credentialsStorage", credentialsStorage);
        Intrinsics.f("userAgent", userAgent);
        return new ApiClient(baseUrl, passportCookies, verbose, credentialsStorage, userAgent);
    }
}
