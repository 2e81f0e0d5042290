package analytics;

/**
 * Source of millisecond timestamps for analytics.
 */
public interface Clock {
    long now();
}
