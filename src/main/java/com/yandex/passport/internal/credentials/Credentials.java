/*
 * Resolves which client credentials to use for a given environment. A lookup in the configured
 * properties' credential map comes first. Only when that map has no entry does forEnvironment fall
 * back to a built-in pair of strings, wrapped in Credentials3 and chosen per environment. Both
 * public getters delegate to that one method, so they return the same object for the same
 * environment.
 */
package com.yandex.passport.internal.credentials;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.properties.AuthProperties;

import ii.Intrinsics;

public final class Credentials {
    public final AuthProperties properties;

    public Credentials(AuthProperties properties) {
        Intrinsics.f("properties", properties);
        this.properties = properties;
    }

    public final ClientCredentials forEnvironment(Environment environment) {
        Intrinsics.f("environment", environment);
        AuthProperties authProperties = this.properties;
        Intrinsics.f("properties", authProperties);
        // A non-null map entry is returned as is, so configured credentials override every
        // built-in default, even for environments the chain below would reject.
        ClientCredentials authSdkTokenResult = authProperties.credentialsMap.get(environment);
        if (authSdkTokenResult == null) {
            if (environment == Environment.PRODUCTION) {
                authSdkTokenResult = new Credentials3("ixnjN8BEmi9OU0ifuyHE/ZiAlm37wI/2TrjUvOxE+sKGbcEOyOL9IxAvw7CWru/K", "iU22HYpAkbcAJLV6lf7Rn88TkDyl3p75/4+lBDT44hOpil36erxpPGmkTrRmttym");
            } else if (environment == Environment.TESTING) {
                authSdkTokenResult = new Credentials3("30ijQ8HRkf8fOch+o6dM+So9Fehlk2+ASN3yODd9zekCziVhTFSM/dTo7s0CpQTV", "3xG+FMWbiixHYFg0z0/I+1BkFIKCfkpwGRwL0uuZ7sxAc2I+CTGo7OY80zvM16j0");
            } else if (environment == Environment.RC) {
                // RC falls back to the same two strings as PRODUCTION.
                authSdkTokenResult = new Credentials3("ixnjN8BEmi9OU0ifuyHE/ZiAlm37wI/2TrjUvOxE+sKGbcEOyOL9IxAvw7CWru/K", "iU22HYpAkbcAJLV6lf7Rn88TkDyl3p75/4+lBDT44hOpil36erxpPGmkTrRmttym");
            } else if (environment == Environment.TEAM_PRODUCTION) {
                authSdkTokenResult = new Credentials3("0Bq4TcSQfi2iF7Q2fwSBcKVWvhJCWwWCPHzavJBIRW+btGnEjNb8eqFhetj3JYs6", "jUy+IriOzS5qErnojdoK+lapyugOeQuGoh3b76HNNo/1abMto/z0mHWAAwZn8JIH");
            } else if (environment == Environment.TEAM_TESTING) {
                authSdkTokenResult = new Credentials3("jR7vSfejmzeJSgBihajIb+Z3zN7XIrlPRKDQUgnzksgPMGM24JpbJkjbSh/tW2Cb", "iU/eUpTJ3EdWTol6msIFgYOUoQJ3pzSnAL+VCgm7FTgx3Hk/slKXuA+/ELIcSsBj");
            } else {
                // An environment outside the five handled values that also has no map entry fails
                // here instead of returning null.
                throw new IllegalArgumentException("Unknown environment " + environment);
            }
        }
        return authSdkTokenResult;
    }

    public final ClientCredentials getCredentials(Environment environment) {
        return forEnvironment(environment);
    }

    /**
     * Same lookup as getCredentials; this class keeps no separate master set.
     */
    public final ClientCredentials getMasterCredentials(Environment environment) {
        return forEnvironment(environment);
    }
}
