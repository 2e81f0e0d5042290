/*
 * Stores the four values unchecked and unchanged; nothing here ties the token fields to the code,
 * so which of them are filled depends only on whoever builds it.
 */
package com.yandex.passport.internal.network.response;

/**
 * What the backend gives an application that an account authorized: an OAuth token with its type
 * and lifetime, or an authorization code to exchange for one.
 */
public final class AuthorizationResponse {
    public final String accessToken;
    public final String tokenType;
    public final long expires;
    public final String authorizationCode;

    public AuthorizationResponse(String accessToken, String tokenType, long expires, String authorizationCode) {
        this.accessToken = accessToken;
        this.tokenType = tokenType;
        this.expires = expires;
        this.authorizationCode = authorizationCode;
    }
}
