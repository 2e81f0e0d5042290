/*
 * Holds two immutable values; a frame that starts at 1000 with a duration of 16 ends at 1016.
 */
package framemetrics;

/**
 * One drawn frame: when it started (uptime milliseconds) and how long it took.
 */
public final class FrameTiming {
    public final long startTime;
    public final long durationMs;

    public FrameTiming(long startTime, long durationMs) {
        this.startTime = startTime;
        this.durationMs = durationMs;
    }
}
