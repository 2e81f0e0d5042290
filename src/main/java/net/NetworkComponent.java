/*
 * Interface for a network component that the nested ClientFactory builds from a base url, a cookie
 * reader, a verbose flag, credential storage and a user agent. Callers then ask it for the
 * Retrofit client, the coroutine scope, and APIs looked up by Kotlin class.
 */
package net;

import account.CredentialsStorage;

import app.network.UrlLoader;
import app.passport.CookieReader;

import client.RetrofitClient;

import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineScope;

/**
 * The app's authenticated client: the raw OkHttp client, the Retrofit APIs built over it and the
 * scope their calls run in.
 */
public interface NetworkComponent {

    interface ClientFactory {
        NetworkComponent createClient(String baseUrl, CookieReader passportCookies, boolean verbose,
                CredentialsStorage credentialsStorage, String userAgent);
    }

    RetrofitClient getRetrofitClient();

    CoroutineScope getScope();

    Object getApi(KClass kClass);

    /**
     * Plain page loads share the client's cookies, so loading an auth url sets the session cookies.
     */
    default UrlLoader getHttpUrlLoader() {
        // The Retrofit client doubles as the url loader, since RetrofitClient is itself a
        // UrlLoader, so implementations need not override this method.
        return getRetrofitClient();
    }
}
