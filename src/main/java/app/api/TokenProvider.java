package app.api;

import zh.d_2;

/**
 * Suspending access to the current access and refresh tokens.
 */
public interface TokenProvider {
    Object getAccessToken(d_2<? super String> continuation);

    Object getRefreshToken(d_2<? super String> continuation);
}
