/*
 * Packs hours, minutes, seconds and milliseconds into one long millisecond count.
 */
package time;

/**
 * A span of time given in hours, minutes, seconds and milliseconds.
 */
public final class TimeSpan {
    public final long millis;

    private TimeSpan(long millis) {
        this.millis = millis;
    }

    public static TimeSpan of(int hours, int minutes, int seconds, int millis) {
        // Example: of(1, 2, 3, 4) = ((60 + 2) * 60 + 3) * 1000 + 4 = 3723004.
        return new TimeSpan(((hours * 60L + minutes) * 60L + seconds) * 1000L + millis);
    }

    public static long toMillis(TimeSpan span) {
        return span.millis;
    }
}
