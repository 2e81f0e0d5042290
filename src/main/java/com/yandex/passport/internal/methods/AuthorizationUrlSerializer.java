/*
 * A string key named url, carrying the authorization URL in a call's bundle; INSTANCE is the
 * shared one.
 */
package com.yandex.passport.internal.methods;

public final class AuthorizationUrlSerializer extends StringKey {
    public static final AuthorizationUrlSerializer INSTANCE = new AuthorizationUrlSerializer();

    public AuthorizationUrlSerializer() {
        super("url");
    }
}
