/*
 * The Builder computes the bucket boundaries and registers the result. So build may hand back an
 * existing histogram of the same name hash rather than the new one.
 */
package app.histogram;

/**
 * A histogram whose buckets between min and max are of equal width.
 */
public final class LinearHistogram extends Histogram {

    public LinearHistogram(String name, int[] ranges) {
        super(name, ranges);
    }

    public static final class Builder {
        public final int min;
        public final int max;
        public final int bucketCount;
        public final String name;

        public Builder(int min, int max, int bucketCount, String name) {
            this.min = min;
            this.max = max;
            this.bucketCount = bucketCount;
            this.name = name;
        }

        /**
         * The registered histogram of this name, made and registered on first use.
         */
        public final Histogram build() {
            int[] ranges = new int[bucketCount + 1];
            ranges[0] = 0;
            for (int i = 1; i < bucketCount; i++) {
                // Interpolates from min at i = 1 to max at i = bucketCount - 1 in long arithmetic,
                // then floors the result. The divisor requires bucketCount to be at least 3.
                // Example: min 1, max 10 and 5 buckets give ranges {0, 1, 4, 7, 10, MAX}.
                ranges[i] = (int) (((long) min * (bucketCount - 1 - i) + (long) max * (i - 1)) / (bucketCount - 2));
            }
            ranges[bucketCount] = Integer.MAX_VALUE;
            return HistogramRegistry.register(new LinearHistogram(name, ranges));
        }
    }
}
