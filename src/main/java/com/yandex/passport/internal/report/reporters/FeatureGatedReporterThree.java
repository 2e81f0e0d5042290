/*
 * A BaseReporter with no report methods of its own. Its isEnabled reads the gatedReporting flag
 * from delegated property slot 3 of ReportingFeature on every call, so all inherited report
 * methods send nothing while that flag is off.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;

public final class FeatureGatedReporterThree extends BaseReporter {
    public final ReportingFeature feature;

    @Override
    public final boolean isEnabled() {
        return ((Boolean) this.feature.gatedReporting.getValue(this.feature, ReportingFeature.delegatedProperties[3])).booleanValue();
    }

    public FeatureGatedReporterThree(EventReporter eventReporter, ReportingFeature featureFlags) {
        super(eventReporter);
        ii.l_2.f("eventReporter", eventReporter);
        ii.l_2.f("feature", featureFlags);
        this.feature = featureFlags;
    }
}
