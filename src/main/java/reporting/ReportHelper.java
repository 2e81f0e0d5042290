/*
 * Both helpers wrap a node and a fresh list of parameters in ReportEntries and send it through the
 * given EventReporter in one call.
 */
package reporting;

import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.ReportEntries;
import com.yandex.passport.internal.report.ReportNode;
import com.yandex.passport.internal.report.ReportParameter;

import java.util.ArrayList;

/**
 * Sends one event of the structured reporting: the node that names it and its parameters.
 */
public final class ReportHelper {
    public static void reportWithParams(EventReporter eventReporter, ReportNode reportNode, Iterable<? extends ReportParameter> params) {
        // The iterable is read once, here, into a new list, so later changes to it don't reach the
        // sent entries. An empty iterable sends the node with no parameters.
        ArrayList<ReportParameter> list = new ArrayList<>();
        for (ReportParameter param : params) {
            list.add(param);
        }
        eventReporter.send(new ReportEntries(reportNode, list));
    }

    public static void reportWithParam(EventReporter eventReporter, ReportNode reportNode, ReportParameter param) {
        ArrayList<ReportParameter> list = new ArrayList<>();
        list.add(param);
        eventReporter.send(new ReportEntries(reportNode, list));
    }
}
