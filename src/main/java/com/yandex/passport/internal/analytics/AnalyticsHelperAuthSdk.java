/*
 * Sends the auth SDK success event with the account's uid and whether the native screen was shown,
 * both as strings, through the tracker's trackEvent.
 */
package com.yandex.passport.internal.analytics;

import androidx.collection.ArrayMap;

import com.yandex.passport.internal.account.PassportAccount;

/** Reports the events of an application's sign-in (auth SDK) screen. */
public final class AnalyticsHelperAuthSdk {
    public final AnalyticsTracker tracker;

    public AnalyticsHelperAuthSdk(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    /** The client got its token for the account; nativeScreen tells the native consent screen from the web one. */
    public void onTokenReceived(PassportAccount account, boolean nativeScreen) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // The uid goes out as its numeric value in decimal, so 42 gives "42", and the flag goes
        // out as "true" or "false".
        params.put("uid", String.valueOf(account.getUid().getValue()));
        params.put("native", String.valueOf(nativeScreen));
        tracker.trackEvent(AnalyticsEvent.LoginSdkEvent.SUCCESS, params);
    }
}
