/*
 * Sends one explicit broadcast to each single sign-on app found by the resolver, telling it that
 * this app's accounts changed, and reports an analytics event for each app. The enabled check
 * comes first, so while single sign-on is off nothing is resolved or sent and no exception is
 * thrown. An empty resolver result sends nothing.
 */
package com.yandex.passport.internal.sso.announcing;

import android.content.Context;
import android.content.Intent;

import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.sso.SsoApplication;
import com.yandex.passport.internal.sso.SsoApplicationsResolver;
import com.yandex.passport.internal.sso.SsoEnabledChecker;

import java.util.HashMap;

/**
 * Tells each single sign-on app on the device that this app's accounts changed, so that it fetches
 * them again. Nothing is sent while single sign-on is off.
 */
public final class SsoAnnouncer {
    /**
     * Extras of the announcement intent: the sender's package name and the name of the Source
     * constant, for example BACKUP.
     */
    public static final String EXTRA_SENDER = "com.yandex.passport.sso.sender";
    public static final String EXTRA_SOURCE = "com.yandex.passport.sso.source";

    public final Context context;
    public final SsoApplicationsResolver applicationsResolver;
    public final SsoEnabledChecker ssoEnabledChecker;
    public final EventReporter2 eventReporter;

    public SsoAnnouncer(Context context, SsoApplicationsResolver applicationsResolver, SsoEnabledChecker ssoEnabledChecker,
            EventReporter2 eventReporter) {
        this.context = context;
        this.applicationsResolver = applicationsResolver;
        this.ssoEnabledChecker = ssoEnabledChecker;
        this.eventReporter = eventReporter;
    }

    public final void announce(Source source) {
        if (!this.ssoEnabledChecker.isEnabled()) {
            return;
        }
        for (SsoApplication application : this.applicationsResolver.resolve()) {
            Intent intent = new Intent(SsoApplicationsResolver.ACTION_SSO_ANNOUNCEMENT);
            // setPackage makes the broadcast explicit, so only the one resolved app receives it.
            intent.setPackage(application.packageName);
            intent.putExtra(EXTRA_SENDER, this.context.getPackageName());
            intent.putExtra(EXTRA_SOURCE, source.name());
            // Without this flag, apps in the stopped state would not receive the broadcast.
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            this.context.sendBroadcast(intent);
            HashMap<String, String> params = new HashMap<>();
            params.put("remote_package_name", application.packageName);
            this.eventReporter.analyticsTracker.trackEvent(AnalyticsEvent.SsoEvent.SEND_BROADCAST_IN_BACKUP, params);
        }
    }

    /** What made the announcement: a change found against the accounts backup. */
    public enum Source {
        BACKUP
    }
}
