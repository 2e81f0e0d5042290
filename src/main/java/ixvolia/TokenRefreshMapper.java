package ixvolia;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import bindings.TokenInfo;

// Stores the new token on the manager and returns a TokenInfo with the new
// token and the previous uid.
public final class TokenRefreshMapper extends Lambda implements Function1 {

    public final PassportOauthTokenManager owner;

    /** TokenInfo before the exchange; its `uid` is reused in the result. */
    public final TokenInfo previous;

    public TokenRefreshMapper(PassportOauthTokenManager owner, TokenInfo last) {
        super(1);
        this.owner    = owner;
        this.previous = last;
    }

    @Override
    public final Object invoke(Object oauth) {
        String oauthToken = (String) oauth;
        Intrinsics.checkNotNullParameter(oauthToken, "newToken");
        // Overwrites the cached token, which dropOauthToken later reads.
        this.owner.oauthToken = oauthToken;
        // Reuses the uid from before the exchange, because the exchange returns only a token.
        return new TokenInfo(oauthToken, this.previous.uid);
    }
}
