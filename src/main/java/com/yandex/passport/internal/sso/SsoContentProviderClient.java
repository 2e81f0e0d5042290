/*
 * Holds the context, the event reporter and the single sign-on apps resolver that talking to other
 * apps' providers needs. The constructor only stores them and nothing here queries a provider, so
 * callers read the public final fields.
 */
package com.yandex.passport.internal.sso;

import android.content.Context;

import com.yandex.passport.internal.analytics.EventReporter2;

/**
 * The client of the single sign-on providers of the other apps on the device, kept in the graph
 * with what it is given.
 */
public final class SsoContentProviderClient {
    public final Context context;
    public final EventReporter2 eventReporter;
    public final SsoApplicationsResolver applicationsResolver;

    public SsoContentProviderClient(Context context, EventReporter2 eventReporter, SsoApplicationsResolver applicationsResolver) {
        this.context = context;
        this.eventReporter = eventReporter;
        this.applicationsResolver = applicationsResolver;
    }
}
