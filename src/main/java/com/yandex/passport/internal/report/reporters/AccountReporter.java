/*
 * Sends account-related report events only while the accountReporting flag in ReportingFeature is
 * on. The flag is read through the overridden isEnabled on every report call and is not cached
 * here. reportInvalidToken records a token-dropped state, with the action taken from the event's
 * value and the uid taken from the account.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.ActionParameter;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.MasterTokenReportState;
import com.yandex.passport.internal.report.UidParameter;

public final class AccountReporter extends BaseReporter {
    public final ReportingFeature feature;

    @Override
    public final boolean isEnabled() {
        // Reads delegated property slot 1. The index must stay in step with the order in which
        // ReportingFeature declares its delegated properties.
        return ((Boolean) this.feature.accountReporting.getValue(this.feature, ReportingFeature.delegatedProperties[1])).booleanValue();
    }

    public AccountReporter(EventReporter eventReporter, ReportingFeature featureFlags) {
        super(eventReporter);
        ii.l_2.f("eventReporter", eventReporter);
        ii.l_2.f("feature", featureFlags);
        this.feature = featureFlags;
    }

    /** The backend refused the account's master token where the event used it. */
    public final void reportInvalidToken(PassportAccount account, ReportEvent event) {
        reportWithParams(MasterTokenReportState.TokenDroppedReportState.INSTANCE, new ActionParameter(event.getValue(null)),
                new UidParameter(account.getUid()));
    }
}
