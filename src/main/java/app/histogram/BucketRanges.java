/*
 * A static helper that is never instantiated. validate clamps min and max, rejects ranges that
 * cannot form a histogram, caps the bucket count, and returns the result as an immutable Bounds.
 */
package app.histogram;

/**
 * Checks and clamps the range of a histogram before it is made.
 */
public final class BucketRanges {

    public static final class Bounds {
        public final int min;
        public final int max;
        public final int bucketCount;

        public Bounds(int min, int max, int bucketCount) {
            this.min = min;
            this.max = max;
            this.bucketCount = bucketCount;
        }
    }

    private BucketRanges() {
    }

    /**
     * min is at least 1 (bucket 0 takes what lies below it) and bucketCount at most max - min + 2
     * (one bucket each for below min and from max on).
     */
    public static Bounds validate(int min, int max, int bucketCount) {
        if (min < 1) {
            min = 1;
        }
        // Together with min being at least 1, this keeps max - min + 2 at or below
        // Integer.MAX_VALUE, so the cap below cannot overflow.
        if (max >= Integer.MAX_VALUE) {
            max = Integer.MAX_VALUE - 1;
        }
        if (max <= min || bucketCount < 3) {
            throw new IllegalArgumentException("Invalid histogram range: " + min + ".." + max + " in " + bucketCount);
        }
        // Example: validate(0, 10, 20) raises min to 1, and since 20 exceeds 10 - 1 + 2 = 11, the
        // count drops to 11.
        if (bucketCount > max - min + 2) {
            bucketCount = max - min + 2;
        }
        return new Bounds(min, max, bucketCount);
    }
}
