/*
 * Supplies access and refresh tokens through suspend-style calls, each resolving to a String.
 */
package app.api;

import kotlin.coroutines.Continuation;

public interface TokenProvider {
    Object getAccessToken(Continuation<? super String> continuation);

    Object getRefreshToken(Continuation<? super String> continuation);
}
