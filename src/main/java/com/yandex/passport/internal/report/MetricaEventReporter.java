/*
 * Forwards an event and its string parameters to a Metrica internal reporter, copying the
 * parameters into a new map first.
 */
package com.yandex.passport.internal.report;

import com.yandex.metrica.IReporterInternal;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MetricaEventReporter implements DiaryRecorder {
    public final IReporterInternal reporter;

    public MetricaEventReporter(IReporterInternal iReporterInternal) {
        super();
        Intrinsics.checkNotNullParameter(iReporterInternal, "iReporterInternal");
        this.reporter = iReporterInternal;
    }

    @Override
    public final void report(String event, Map<String, String> map) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(map, "paramsMap");
        // mapCapacity sizes the new map to hold every entry without rehashing, and LinkedHashMap
        // keeps the source map's iteration order. The reporter gets its own map, so later changes
        // to the caller's map don't reach it.
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(map.size()));
        Iterator iterator = map.entrySet().iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            if (!hasNext) {
                break;
            }
            Map.Entry entry = (Map.Entry)iterator.next();
            linkedHashMap.put(entry.getKey(), entry.getValue());
        }
        this.reporter.reportEvent(event, linkedHashMap);
    }
}
