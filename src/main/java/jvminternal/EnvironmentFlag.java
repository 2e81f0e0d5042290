/*
 * Instances come only from of, since the constructor is private. configure returns the builder it
 * gets, unchanged, whatever testing holds.
 */
package jvminternal;

import app.async.SslContextCreator;

import okhttp3.OkHttpClient;

/**
 * The SSL setup of a payment client, chosen by whether it talks to the testing backend; both keep
 * the platform's trust store.
 */
public final class EnvironmentFlag implements SslContextCreator {
    public final boolean testing;

    private EnvironmentFlag(boolean testing) {
        this.testing = testing;
    }

    public static EnvironmentFlag of(boolean testing) {
        return new EnvironmentFlag(testing);
    }

    @Override
    public OkHttpClient.Builder configure(OkHttpClient.Builder okHttpClient) {
        return okHttpClient;
    }
}
