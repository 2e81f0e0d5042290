/*
 * Binds a String to a key chosen by mode: 1 gives "oauth-token", 2 OauthTokenKey, 3
 * OauthTokenTypeKey, anything else "device-code".
 */
package com.yandex.passport.internal.methods;

public final class OAuthTokenMethodFactory extends ValueParam {
    public OAuthTokenMethodFactory(String str, int i) {
        super(i != 1 ? i != 2 ? i != 3 ? DeviceCodeStringMethod.INSTANCE : OauthTokenTypeKey.INSTANCE : OauthTokenKey.INSTANCE : OAuthTokenStringMethod.INSTANCE, str);
    }
}
