package app.metrics;

/**
 * Counts samples in equal-width buckets between min and max; values below min go to the first
 * bucket and values from max on to the last.
 */
public final class Histogram {
    public final String name;
    public final int min;
    public final int max;
    public final long[] counts;

    public Histogram(String name, int min, int max, int bucketCount) {
        this.name = name;
        this.min = min;
        this.max = max;
        this.counts = new long[bucketCount];
    }

    public final void addSample(int value) {
        addSamples(value, 1);
    }

    public final synchronized void addSamples(int value, int count) {
        int bucket;
        if (value < min) {
            bucket = 0;
        } else if (value >= max) {
            bucket = counts.length - 1;
        } else {
            bucket = (int) ((long) (value - min) * counts.length / ((long) max - min));
        }
        counts[bucket] += count;
    }
}
