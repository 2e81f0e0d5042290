/*
 * Announces account changes to other apps by an implicit broadcast that carries the sending
 * package, the reason and the send time, then records an analytics event with the same reason. The
 * sender extra is what AccountsChangedReceiver compares with its own package to skip announcements
 * it sent itself.
 */
package com.yandex.passport.internal.core.announcing;

import android.content.Context;
import android.content.Intent;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.EventReporter2;

import java.util.HashMap;

/**
 * Tells the other apps on the device that the accounts changed (the announcing helper): the
 * broadcast that their AccountsChangedReceiver listens for, with the sender and the reason.
 */
public final class AnnouncingProvider {
    public static final String ACTION_LOGIN_ACCOUNTS_CHANGED = "com.yandex.accounts.LOGIN_ACCOUNTS_CHANGED";
    public static final String EXTRA_SENDER = "com.yandex.accounts.sender";
    public static final String EXTRA_REASON = "com.yandex.accounts.reason";
    public static final String EXTRA_CREATED = "com.yandex.accounts.created";

    public final Context context;
    public final TimeUtils clock;
    public final EventReporter2 eventReporter;

    public AnnouncingProvider(Context context, TimeUtils clock, EventReporter2 eventReporter) {
        this.context = context;
        this.clock = clock;
        this.eventReporter = eventReporter;
    }

    public void announce(AnalyticsEvent.BaseAnalyticsEvent reason) {
        Intent intent = new Intent(ACTION_LOGIN_ACCOUNTS_CHANGED);
        intent.putExtra(EXTRA_SENDER, this.context.getPackageName());
        intent.putExtra(EXTRA_REASON, reason.event);
        // The created extra holds the injected clock's current milliseconds at the moment of
        // sending.
        intent.putExtra(EXTRA_CREATED, this.clock.currentTimeMillis());
        // Lets receivers in apps that are in the stopped state get the broadcast too; without it,
        // apps never launched since install or force-stopped would miss the announcement.
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        this.context.sendBroadcast(intent);
        // Tracking runs only after sendBroadcast returns, so an exception from sending skips the
        // analytics event.
        HashMap<String, String> params = new HashMap<>();
        params.put("reason", reason.event);
        this.eventReporter.analyticsTracker.trackEvent(AnalyticsEvent.CoreEvent.ANNOUNCEMENT_SENT, params);
    }
}
