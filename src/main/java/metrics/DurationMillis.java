/*
 * Value object for a duration in milliseconds whose equality, hash and text all derive from the
 * single long.
 */
package metrics;

public final class DurationMillis {
    public final long millis;

    public DurationMillis(long millis) {
        this.millis = millis;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Exact class comparison rather than instanceof; because DurationMillis is final, the two
        // give the same result here.
        if (other == null || other.getClass() != DurationMillis.class) {
            return false;
        }
        DurationMillis that = (DurationMillis) other;
        return this.millis == that.millis;
    }

    @Override
    public int hashCode() {
        // Same as Long.hashCode, (int)(millis ^ (millis >>> 32)); for example 1500 hashes to 1500.
        return Long.valueOf(millis).hashCode();
    }

    @Override
    public String toString() {
        // For example 250 becomes "250 millis".
        return millis + " millis";
    }
}
