/*
 * A single-method clock interface that returns the current time as DurationMillis.
 */
package clock;

import metrics.DurationMillis;

/**
 * Where the metrics trackers read the current time from.
 */
public interface TimeSource {
    DurationMillis now();
}
