/*
 * Creates a NotificationManagerCompat from the given context and then discards it; the object
 * keeps no state.
 */
package com.yandex.passport.internal.push;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class NotificationCompatInitializer {
    public NotificationCompatInitializer(Context context) {
        NotificationManagerCompat.from(context);
    }
}
