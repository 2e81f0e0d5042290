/*
 * Reports a WebAM event under a ReportNode chosen by the caller, attaching the account uid, an
 * error text, an error type and an event type. It is switched on or off by the webAmEventReporting
 * switch of ReportingFeature.
 */
package com.yandex.passport.internal.report.reporters;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.ConfigParameter;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.ReportNode;
import com.yandex.passport.internal.report.UidParameter;
import com.yandex.passport.internal.report.UriParameter;

public final class WebAmEventReporter extends BaseReporter {
    public final ReportingFeature feature;

    public WebAmEventReporter(@NonNull EventReporter eventReporter, @NonNull ReportingFeature feature) {
        super(eventReporter);
        this.feature = feature;
    }

    @Override
    public final boolean isEnabled() {
        // Index 5 of delegatedProperties has to be the metadata of webAmEventReporting for this
        // delegate read.
        return (Boolean) feature.webAmEventReporting.getValue(feature, ReportingFeature.delegatedProperties[5]);
    }

    public void reportWebAmEvent(ReportNode parent, Uid uid, String error, String errorType, String eventType) {
        // Only eventType gets a default: a null value becomes an empty string before wrapping.
        // error and errorType reach ConfigParameter exactly as given, null included.
        reportEvent(parent,
                new UidParameter(uid),
                new ConfigParameter(error, 2),
                new ConfigParameter(errorType, 0),
                new UriParameter(eventType == null ? "" : eventType, 4)
        );
    }
}
