/*
 * Forwards sloth analytics to DiaryRecorder, but only while the slothReporting switch of
 * ReportingFeature is on. The switch is read again on every call, so turning it off stops reports
 * without rebuilding this object. Errors become a show_unknown_error record with a message and,
 * for non-IO failures, a stack trace. Plain events pass through unchanged, and results are renamed
 * with a fixed prefix.
 */
package com.yandex.passport.internal.sloth;

import android.util.Log;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.DiaryRecorder;
import com.yandex.passport.sloth.SlothAnalyticsEvent;
import com.yandex.passport.sloth.WebAmEventNames;
import com.yandex.passport.sloth.dependencies.SlothEventReporter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SlothReporter implements SlothEventReporter {
    public final DiaryRecorder reporter;

    public final ReportingFeature reportingFeature;

    public SlothReporter(DiaryRecorder reporter, ReportingFeature reportingFeature) {
        this.reporter = reporter;
        this.reportingFeature = reportingFeature;
    }

    @Override
    public void reportError(@NonNull Throwable throwable) {
        if (!isReportingEnabled()) return;

        // LinkedHashMap keeps insertion order, so error, when present, comes before message in the
        // recorded attributes.
        final Map<String, String> attributes = new LinkedHashMap<>();

        // Stack traces are skipped for network failures
        if (!(throwable instanceof IOException)) {
            final String stackTrace = Log.getStackTraceString(throwable);
            attributes.put("error", stackTrace);
        }
        final String message = throwable.getMessage();
        // A null message is stored as an empty string, so the message key is always present.
        attributes.put("message", message == null ? "" : message);

        reporter.report("show_unknown_error", attributes);
    }

    @Override
    public void reportEvent(@NonNull String event, @NonNull Map<String, String> params) {
        if (!isReportingEnabled()) return;

        reporter.report(event, params);
    }

    @Override
    public void reportResult(@NonNull SlothAnalyticsEvent event) {
        if (!isReportingEnabled()) return;

        // Example: if toName maps the event id to done, the record is named
        // sloth.reportWebAmEvent.done, and the event's params are passed on untouched.
        final String name = WebAmEventNames.toName(event.eventId);
        reporter.report("sloth.reportWebAmEvent.".concat(name), event.params);
    }

    public boolean isReportingEnabled() {
        final ReportingFeature reportingFeature = this.reportingFeature;
        // Index 0 must correspond to the slothReporting property in ReportingFeature.delegatedProperties.
        return (Boolean) reportingFeature.slothReporting.getValue(reportingFeature, ReportingFeature.delegatedProperties[0]);
    }
}
