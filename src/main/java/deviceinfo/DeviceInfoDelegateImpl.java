/*
 * Implements the token provider's suspend getters from Java. Each getter returns its value at once
 * instead of suspending: the access token is read from the saved preference, and the refresh token
 * is always null.
 */
package deviceinfo;

import kotlin.coroutines.Continuation;

import app.api.TokenProvider;
import prefs.StringPreference;

/**
 * Hands the web front the auth token that the account glue saved; no refresh token is kept.
 */
public final class DeviceInfoDelegateImpl implements TokenProvider {
    public final StringPreference authToken;

    public DeviceInfoDelegateImpl(StringPreference authToken) {
        this.authToken = authToken;
    }

    @Override
    public final Object getAccessToken(Continuation<? super String> continuation) {
        // Returning a plain value rather than suspending completes the caller's suspend call
        // immediately.
        return authToken.getValue(this, null);
    }

    @Override
    public final Object getRefreshToken(Continuation<? super String> continuation) {
        return null;
    }
}
