/*
 * A mutable record filled by Histogram.addCount and diffed in snapshotSamples. totalCount adds the
 * bucket counts in a long, giving 0 when there are no buckets, for comparison with redundantCount.
 */
package app.histogram;

/**
 * Sample counts by bucket, their sum, and the count kept apart to check them against.
 */
public final class HistogramSamples {
    public final long[] counts;
    public long sum;
    public long redundantCount;

    public HistogramSamples(int bucketCount) {
        this.counts = new long[bucketCount];
    }

    public final long totalCount() {
        long total = 0;
        for (long count : counts) {
            total += count;
        }
        return total;
    }
}
