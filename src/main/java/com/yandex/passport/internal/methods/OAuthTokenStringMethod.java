/*
 * String key "oauth-token", chosen by OAuthTokenMethodFactory when its mode is 1.
 */
package com.yandex.passport.internal.methods;

public final class OAuthTokenStringMethod extends StringKey {

    public static final OAuthTokenStringMethod INSTANCE = new OAuthTokenStringMethod();

    public OAuthTokenStringMethod() {
        super("oauth-token", 1);
    }
}
