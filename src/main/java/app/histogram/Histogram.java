/*
 * Counts samples into buckets found by scanning ranges, and keeps a second HistogramSamples
 * recording what has already been reported. addCount and snapshotSamples share the object lock, so
 * a snapshot never sees half of an add. findCorruption compares the ranges with the checksum taken
 * at construction, and a snapshot's bucket total with its redundant count.
 */
package app.histogram;

import com.yandex.passport.api.x_2;

import java.util.Arrays;

/**
 * A named histogram over bucket ranges: ranges[i] is the lowest value of bucket i, the last range
 * is the end of the last bucket.
 */
public class Histogram {
    public final String name;
    public final int[] ranges;
    /**
     * Taken once at construction so that findCorruption can tell whether the public ranges array
     * was changed later.
     */
    public final long rangesChecksum;
    public final HistogramSamples samples;
    public final HistogramSamples logged;

    public Histogram(String name, int[] ranges) {
        this.name = name;
        this.ranges = ranges;
        this.rangesChecksum = checksum(ranges);
        this.samples = new HistogramSamples(ranges.length - 1);
        this.logged = new HistogramSamples(ranges.length - 1);
    }

    public final long nameHash() {
        return x_2.E(name);
    }

    public final synchronized void addCount(int value, int count) {
        // Values below ranges[1], negative ones included, land in bucket 0. Values at or above the
        // second-to-last range fall through to the last bucket, because the final range is never
        // compared. With ranges {0, 1, 5, 10, MAX}, 7 lands in bucket 2 and 12 in bucket 3.
        int bucket = ranges.length - 2;
        for (int i = 1; i < ranges.length - 1; i++) {
            if (value < ranges[i]) {
                bucket = i - 1;
                break;
            }
        }
        samples.counts[bucket] += count;
        // Widened to long so that a large value times a large count does not overflow int.
        samples.sum += (long) value * count;
        samples.redundantCount += count;
    }

    /**
     * The samples added since the last snapshot; they count as logged from now on.
     */
    public final synchronized HistogramSamples snapshotSamples() {
        HistogramSamples delta = new HistogramSamples(samples.counts.length);
        for (int i = 0; i < delta.counts.length; i++) {
            // Example: a bucket with 5 counted and 3 logged gives 2 here and then logs 5, so a
            // second snapshot with no adds in between gives 0.
            delta.counts[i] = samples.counts[i] - logged.counts[i];
            logged.counts[i] = samples.counts[i];
        }
        delta.sum = samples.sum - logged.sum;
        logged.sum = samples.sum;
        delta.redundantCount = samples.redundantCount - logged.redundantCount;
        logged.redundantCount = samples.redundantCount;
        return delta;
    }

    /**
     * 0 when sound; bit 1: the ranges changed since they were made, bit 2: the ranges are out of
     * order, bit 4: the bucket counts don't add up to the count kept apart.
     */
    public final int findCorruption(HistogramSamples snapshot) {
        int corruption = 0;
        if (checksum(ranges) != rangesChecksum) {
            corruption |= 1;
        }
        for (int i = 1; i < ranges.length; i++) {
            if (ranges[i - 1] >= ranges[i]) {
                corruption |= 2;
            }
        }
        if (snapshot.totalCount() != snapshot.redundantCount) {
            corruption |= 4;
        }
        return corruption;
    }

    private static long checksum(int[] ranges) {
        return Arrays.hashCode(ranges);
    }
}
