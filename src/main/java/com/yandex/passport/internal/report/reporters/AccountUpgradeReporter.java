/*
 * A BaseReporter whose inherited report methods send events only while the accountUpgradeReporting
 * flag is on; that flag is read from delegated property slot 2 of ReportingFeature on each
 * isEnabled call. It also keeps its own reference to the EventReporter, alongside the one
 * BaseReporter stores.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;

public final class AccountUpgradeReporter extends BaseReporter {
    public final EventReporter eventReporter2;
    public final ReportingFeature feature;

    @Override
    public final boolean isEnabled() {
        return ((Boolean) this.feature.accountUpgradeReporting.getValue(this.feature, ReportingFeature.delegatedProperties[2])).booleanValue();
    }

    public AccountUpgradeReporter(EventReporter eventReporter, ReportingFeature featureFlags) {
        super(eventReporter);
        ii.l_2.f("eventReporter", eventReporter);
        ii.l_2.f("feature", featureFlags);
        this.eventReporter2 = eventReporter;
        this.feature = featureFlags;
    }
}
