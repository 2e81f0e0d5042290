/*
 * Answers whether pushes can arrive by asking Google Play services for its availability with the
 * stored context.
 */
package com.yandex.passport.internal.push;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Tells whether this device can receive push messages: they come through Google Play services.
 */
public final class PushSettings {
    public final Context context;

    public PushSettings(Context context) {
        this.context = context;
    }

    public final boolean isPushAvailable() {
        // Only SUCCESS counts; any other status, such as services missing or needing an update,
        // gives false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }
}
