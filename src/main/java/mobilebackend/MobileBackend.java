/*
 * Holds the three values a mobile-backend client is built from. The constructor stores them
 * exactly as given, without checks, so a caller can pass null for any of them.
 */
package mobilebackend;

import app.async.NetworkConfig;

import java.net.URL;

/**
 * Client of the payment mobile backend: the API root, the network settings and the body converter
 * that its requests use.
 */
public final class MobileBackend {
    public final URL baseUrl;
    public final NetworkConfig networkConfig;
    public final DefaultConverter converter;

    public MobileBackend(URL baseUrl, NetworkConfig networkConfig, DefaultConverter converter) {
        this.baseUrl = baseUrl;
        this.networkConfig = networkConfig;
        this.converter = converter;
    }
}
