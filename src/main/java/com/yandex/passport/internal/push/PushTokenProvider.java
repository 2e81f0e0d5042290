/*
 * Returns the push token stored under "KEY_TOKEN" in the "PushTokenStorage" preferences, or throws
 * IOException when none is stored.
 */
package com.yandex.passport.internal.push;

import android.content.Context;

import java.io.IOException;

/**
 * Gives this device's push token. A plain stand-in of the messaging library's token source
 * (FirebaseMessaging.getToken needs a Firebase project, which can't be had here): the token is the
 * one the messaging service last handed the app, which the host keeps on receiving it
 * (FirebasePushService.onNewToken into push.PushTokenStorage). No token yet fails, as the library's
 * request does while the service can't be reached.
 */
public final class PushTokenProvider {
    public final Context context;

    public PushTokenProvider(Context context) {
        this.context = context;
    }

    public final String getToken() throws IOException {
        // Read afresh each time: the host writes it from the app's main process.
        @SuppressWarnings("deprecation")
        String token = context.getSharedPreferences("PushTokenStorage", Context.MODE_MULTI_PROCESS).getString("KEY_TOKEN", null);
        if (token == null) {
            // Callers treat this as a failed fetch; PushSubscriber reports it and skips
            // subscribing.
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        return token;
    }
}
