/*
 * Gives reporters a shared way to send a ReportNode, with or without parameters, through
 * ReportHelper. Nothing is sent when isEnabled returns false. Subclasses override isEnabled to tie
 * reporting to a feature flag, while the base answer is the enabled field, which is always true.
 * Every entry point checks isEnabled before building any parameter list, so a disabled reporter
 * allocates nothing and never calls ReportHelper.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.ReportNode;
import com.yandex.passport.internal.report.ReportParameter;
import com.yandex.passport.internal.report.StateReportParam;
import reporting.ReportHelper;
import kotlin.collections.EmptyList;

public abstract class BaseReporter {
    public final EventReporter eventReporter;
    public final boolean enabled = true;

    public BaseReporter(EventReporter eventReporter) {
        ii.l_2.f("eventReporter", eventReporter);
        this.eventReporter = eventReporter;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public final void reportWithParams(ReportNode reportNode, ReportParameter... reportParameterArr) {
        boolean noParams;
        Iterable params;
        ii.l_2.f("<this>", reportNode);
        ii.l_2.f("params", reportParameterArr);
        if (!isEnabled()) {
            return;
        }
        // An empty varargs array maps to the shared empty list, and anything else is wrapped as a
        // list. For example, zero params gives EmptyList.INSTANCE and two params give a two-item list.
        boolean useEmpty = true;
        if (reportParameterArr.length == 0) {
            noParams = true;
        } else {
            noParams = false;
        }
        if (!noParams) {
            useEmpty = false;
        }
        if (useEmpty) {
            params = EmptyList.INSTANCE;
        } else {
            params = kotlin.collections.ArraysKt.asList(reportParameterArr);
        }
        ReportHelper.reportWithParams(this.eventReporter, reportNode, params);
    }

    public final void reportUid(ReportNode reportNode, Uid uid) {
        ii.l_2.f("<this>", reportNode);
        ii.l_2.f("uid", uid);
        if (!isEnabled()) {
            return;
        }
        // A single uid takes the reportWithParam path wrapped in a StateReportParam, not the list
        // path used by reportWithParams.
        ReportHelper.reportWithParam(this.eventReporter, reportNode, new StateReportParam(uid));
    }

    /**
     * This overload passes the varargs array on unchanged; the node-only overload below skips the
     * array and goes straight to the empty list.
     */
    public final void reportEvent(ReportNode reportNode, ReportParameter... reportParameterArr) {
        reportWithParams(reportNode, reportParameterArr);
    }

    public final void reportEvent(ReportNode reportNode) {
        ii.l_2.f("<this>", reportNode);
        if (!isEnabled()) {
            return;
        }
        // Has the same effect as reportWithParams with no parameters, but because this overload
        // has no varargs, no array is created.
        java.util.List emptyList = EmptyList.INSTANCE;
        ReportHelper.reportWithParams(this.eventReporter, reportNode, emptyList);
    }
}
