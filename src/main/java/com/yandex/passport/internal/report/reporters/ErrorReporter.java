/*
 * Reports a Throwable as an experiments-update error event, with both its message and the
 * throwable itself attached. Reporting is switched on or off by the errorReporting switch of
 * ReportingFeature.
 */
package com.yandex.passport.internal.report.reporters;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.ThrowableMessageParam;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.Experiments;
import com.yandex.passport.internal.report.ThrowableParameter;

public final class ErrorReporter extends BaseReporter {
    public final ReportingFeature feature;

    public ErrorReporter(@NonNull EventReporter eventReporter, @NonNull ReportingFeature feature) {
        super(eventReporter);
        this.feature = feature;
    }

    @Override
    public final boolean isEnabled() {
        // Reads the delegated errorReporting property. Index 4 of delegatedProperties has to be
        // that property's metadata, and the cast assumes the delegate yields a Boolean.
        return (Boolean) feature.errorReporting.getValue(feature, ReportingFeature.delegatedProperties[4]);
    }

    public void reportError(Throwable throwable) {
        reportEvent(Experiments.ExperimentsUpdateError.INSTANCE,
                new ThrowableMessageParam(throwable),
                new ThrowableParameter(throwable));
    }
}
