package com.yandex.passport.internal.push;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Gives this device's push token, as Firebase Cloud Messaging issued it.
 */
public final class PushTokenProvider {
    public final String getToken() throws Exception {
        return Tasks.await(FirebaseMessaging.getInstance().getToken());
    }
}
