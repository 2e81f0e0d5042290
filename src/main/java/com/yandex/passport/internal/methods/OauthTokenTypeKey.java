package com.yandex.passport.internal.methods;

/** The type of an OAuth token passed with it (OAuthTokenMethodFactory mode 3). */
public final class OauthTokenTypeKey extends StringKey {
    public static final OauthTokenTypeKey INSTANCE = new OauthTokenTypeKey();

    public OauthTokenTypeKey() {
        super("oauth-token-type");
    }
}
