/*
 * Pairs a report scope node with the parameters to send under it. EventReporter reads both fields,
 * and iteration walks the parameters in list order.
 */
package com.yandex.passport.internal.report;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ReportEntries implements Iterable<ReportParameter>, KMappedMarker {
    public final List<ReportParameter> entries;
    public final ReportNode scope;

    public ReportEntries(ReportNode reportNode, ArrayList<ReportParameter> list) {
        this.scope = reportNode;
        // The caller's list is kept, not copied, so later changes to it show up here.
        this.entries = list;
    }

    @Override
    public final Iterator<ReportParameter> iterator() {
        return this.entries.iterator();
    }
}
