/*
 * Only stores the account manager helper, the event reporter and the analytics helper in final
 * fields. It has no methods beyond the constructor, so building an instance starts no tracking
 * work.
 */
package com.yandex.passport.legacy.analytics;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper;

/**
 * The legacy tracker of the system accounts, kept in the graph with what it is given.
 */
public final class AccountTracker {
    public final AndroidAccountManagerHelper accountManagerHelper;
    public final EventReporter2 eventReporter;
    public final AnalyticsHelper analyticsHelper;

    public AccountTracker(AndroidAccountManagerHelper accountManagerHelper, EventReporter2 eventReporter, AnalyticsHelper analyticsHelper) {
        this.accountManagerHelper = accountManagerHelper;
        this.eventReporter = eventReporter;
        this.analyticsHelper = analyticsHelper;
    }
}
