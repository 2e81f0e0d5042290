package time;

/**
 * A duration given in minutes, seconds and milliseconds.
 */
public final class Seconds {
    public final long millis;

    private Seconds(long millis) {
        this.millis = millis;
    }

    public static Seconds of(int minutes, int seconds, int millis, int unused) {
        return new Seconds(minutes * 60_000L + seconds * 1_000L + millis);
    }

    public static long toMillis(Seconds seconds) {
        return seconds.millis;
    }

    /**
     * A timestamp as the diary tables keep it: the clock's milliseconds, unchanged.
     */
    public static long toSeconds(long time) {
        return time;
    }
}
