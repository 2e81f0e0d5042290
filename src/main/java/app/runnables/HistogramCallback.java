/*
 * Serves two roles, with target cast to suit the method called. apply fills the Map given as
 * target from cursor rows of id and metadata. buildSessionReport turns one histogram's samples
 * into a HistogramData on the current log of the MetricsService given as target. It drops bounds
 * that a neighbouring bucket or a width of one makes redundant.
 */
package app.runnables;

import android.database.Cursor;

import com.yandex.passport.api.EmptySerializers;

import encoding.Encoding;

import histogram.Histogram;
import histogram.HistogramSamples;
import histogram.SampleIterator;
import histogram.SampleStats;

import mapping.Mapper;

import metrics.HistogramData;
import metrics.MetricsService;
import metrics.ReportBuilder;

import persistence.EventStore;

import snapshot.SnapshotManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The event store's and the histogram report's callbacks of the merged MultiCallback, moved out;
 * target's type must match.
 */
public final class HistogramCallback implements Mapper, EventStore.CursorFunction, SnapshotManager.SnapshotCallback {
    public final int kind;
    public final Object target;

    public HistogramCallback(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Groups rows by the id in column 0; each id maps to a set, so duplicate metadata pairs for
     * one id collapse.
     */
    @Override
    public final Object apply(Object obj) {
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        Encoding encoding = EventStore.DEFAULT_ENCODING;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            // The long id autoboxes to Long for both get and put, so the map's keys must be Long
            // for lookups to hit.
            Set set = (Set) map.get(id);
            if (set == null) {
                set = new HashSet();
                map.put(id, set);
            }
            set.add(new EventStore.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        // The result is the filled map passed in, not a return value.
        return null;
    }

    /**
     * Appends one histogram to the current report; bucketBuffer is shared scratch space and is
     * cleared before and after use.
     */
    public final void buildSessionReport(Histogram histogram, HistogramSamples samples) {
        // Reaches through logStore.currentLog, so a current log must exist; the new HistogramData
        // joins the report before it is filled in.
        ReportBuilder reportBuilder = ((MetricsService) this.target).logStore.currentLog.report;
        ArrayList arrayList = reportBuilder.bucketBuffer;
        arrayList.clear();
        HistogramData histogramData = new HistogramData();
        reportBuilder.histograms.add(histogramData);
        // The stored name hash mixes in the report's seed, so the same histogram hashes
        // differently across seeds.
        histogramData.rawNameHash = reportBuilder.hashSeed + histogram.nameHash;
        // nameHash is derived from the seeded value, not the bare hash: for seed 10 and hash 5 the
        // raw value is 15. The addition wraps silently on long overflow.
        histogramData.nameHash = EmptySerializers.hashOf(histogramData.rawNameHash);
        SampleStats stats = samples.stats;
        // A zero sum is left unset so it is omitted from the report.
        if (stats.sum.get() != 0) {
            histogramData.sum = stats.sum.get();
        }
        histogramData.sampleCount = stats.totalCount.get();
        SampleIterator iterator = samples.createIterator();
        while (!iterator.isDone()) {
            int min = iterator.getMin();
            long max = iterator.getMax();
            int count = iterator.getCount();
            HistogramData.Bucket bucket = new HistogramData.Bucket();
            arrayList.add(bucket);
            bucket.min = (long) min;
            bucket.max = max;
            // A count of 1 is left unset, leaving it to be read as one.
            if (count != 1) {
                bucket.count = (long) count;
            }
            iterator.next();
        }
        // toArray copies the buckets out, so clearing the shared buffer next leaves this record's
        // array intact.
        histogramData.buckets = (HistogramData.Bucket[]) arrayList.toArray(new HistogramData.Bucket[arrayList.size()]);
        arrayList.clear();
        // Leave out bucket bounds that follow from the neighbouring bucket
        for (int i = 0; i < histogramData.buckets.length; i++) {
            // With buckets [1,2], [2,5] and [7,8], the first drops max 2 because the next min is
            // 2. The second keeps both bounds, since 5 is neither 7 nor 2+1. The last drops min 7,
            // because 8 is 7+1.
            HistogramData.Bucket current = histogramData.buckets[i];
            int next = i + 1;
            // A bucket is nulled only at its own step, after its neighbour has already read its
            // min, so each unboxing here sees a value.
            if (next < histogramData.buckets.length && current.max.longValue() == histogramData.buckets[next].min.longValue()) {
                current.max = null;
            } else if (current.max.longValue() == current.min.longValue() + 1) {
                current.min = null;
            }
        }
    }
}
