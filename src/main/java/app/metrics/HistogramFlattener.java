/*
 * Turns one HistogramSamples delta into a HistogramRecord carrying the histogram's name hash and
 * the samples' sum. It then appends the record to the collector reached through the FlagStorage it
 * holds.
 */
package app.metrics;

import app.histogram.Histogram;
import app.histogram.HistogramSamples;
import app.pulse.FlagStorage;
import app.pulse.HistogramRecord;

import java.util.ArrayList;

/**
 * Writes a histogram's new samples as a record of the report being built: each bucket with
 * samples, with its range.
 */
public final class HistogramFlattener {
    public final FlagStorage storage;

    public HistogramFlattener(FlagStorage storage) {
        this.storage = storage;
    }

    public final void recordDelta(Histogram histogram, HistogramSamples samples) {
        HistogramRecord record = new HistogramRecord();
        record.nameHash = histogram.nameHash();
        record.sum = samples.sum;
        ArrayList<HistogramRecord.Bucket> buckets = new ArrayList<>();
        // Bucket i spans ranges[i] to ranges[i+1] and empty buckets are left out; e.g. counts
        // [0,3,0] with ranges [0,10,20,30] give one bucket 10..20 with count 3.
        for (int i = 0; i < samples.counts.length; i++) {
            if (samples.counts[i] != 0) {
                HistogramRecord.Bucket bucket = new HistogramRecord.Bucket();
                // ranges must have at least counts.length + 1 entries, or the read of ranges[i +
                // 1] throws.
                bucket.min = histogram.ranges[i];
                bucket.max = histogram.ranges[i + 1];
                bucket.count = samples.counts[i];
                buckets.add(bucket);
            }
        }
        record.buckets = buckets.toArray(new HistogramRecord.Bucket[0]);
        storage.flagLoader.collector.records.add(record);
    }
}
