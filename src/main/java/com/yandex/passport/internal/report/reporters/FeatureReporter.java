/*
 * Reporter with no events of its own; it only overrides isEnabled so that it follows the
 * featureReporting switch of ReportingFeature.
 */
package com.yandex.passport.internal.report.reporters;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;

public final class FeatureReporter extends BaseReporter {
    public final ReportingFeature feature;

    public FeatureReporter(@NonNull EventReporter eventReporter, @NonNull ReportingFeature feature) {
        super(eventReporter);
        this.feature = feature;
    }

    @Override
    public final boolean isEnabled() {
        // Index 8 of delegatedProperties has to describe featureReporting, or this lookup reads
        // the wrong flag.
        return (Boolean) feature.featureReporting.getValue(feature, ReportingFeature.delegatedProperties[8]);
    }
}
