/*
 * Sends analytics events for a single feature, with isEnabled tied to that feature's flag. Each
 * event goes out through BaseReporter's reportWithParams as an action parameter, plus a uid
 * parameter when one is given. The event is also echoed to the debug log when that logger is on.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.features.Feature
import com.yandex.passport.internal.report.ActionParameter
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.MasterTokenReportState
import com.yandex.passport.internal.report.ReportParameter
import com.yandex.passport.internal.report.UidParameter
import logging.DebugLogger
import logging.LogLevel

/**
 * Report events related to a specified feature.
 */
internal class FeatureEventReporter(
    eventReporter: EventReporter,
    private val feature: Feature
) : BaseReporter(eventReporter) {
    /**
     * Reads feature.isEnabled on every call rather than storing it at construction.
     */
    override fun isEnabled(): Boolean = feature.isEnabled

    fun reportEvent(event: ReportEvent, uid: Uid?, value: String?) {
        val parameters = mutableListOf<ReportParameter>()
        // The action parameter always comes first; the uid is appended only when it is non-null,
        // so a null uid gives a one-element array.
        parameters.add(ActionParameter(event.getValue(value)))
        if (uid != null) {
            parameters.add(UidParameter(uid))
        }
        reportWithParams(MasterTokenReportState.TokenDroppedReportState.INSTANCE, *parameters.toTypedArray())
        if (DebugLogger.isEnabled()) {
            // The debug line uses getValue(null), so the value argument never appears in it.
            DebugLogger.log(LogLevel.DEBUG, null, event.getValue(null))
        }
    }
}
