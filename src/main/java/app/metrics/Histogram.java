/*
 * Wraps one linear histogram under its name. A single sample goes through addSamples with a count
 * of one.
 */
package app.metrics;

import app.histogram.BucketRanges;
import app.histogram.LinearHistogram;

/**
 * One of the app's histograms: its samples go to the pulse report's linear histogram of the same
 * name and range (registered in app.histogram.HistogramRegistry, which each report reads).
 */
public final class Histogram {
    public final String name;
    public final app.histogram.Histogram histogram;

    public Histogram(String name, int min, int max, int bucketCount) {
        this.name = name;
        // The histogram is built from what validate returns, not from the raw arguments.
        BucketRanges.Bounds bounds = BucketRanges.validate(min, max, bucketCount);
        this.histogram = new LinearHistogram.Builder(bounds.min, bounds.max, bounds.bucketCount, name).build();
    }

    public final void addSample(int value) {
        addSamples(value, 1);
    }

    public final void addSamples(int value, int count) {
        histogram.addCount(value, count);
    }
}
