/*
 * Combines minute, second and millisecond parts into one millisecond count, which the Seconds
 * wrapper and every static helper carry unchanged.
 */
package time;

/**
 * A duration given in minutes, seconds and milliseconds. As a value it travels as its raw
 * milliseconds (fromParts, wrap, unboxImpl, toStringImpl work on that long).
 */
public final class Seconds {
    public final long value;

    public Seconds(long millis) {
        this.value = millis;
    }

    public static Seconds of(int minutes, int seconds, int millis, int unused) {
        return new Seconds(fromParts(minutes, seconds, millis, unused));
    }

    public static long fromParts(int minutes, int seconds, int millis, int unused) {
        // The first product is a long, so large minute counts cannot overflow an int. For example,
        // of(1, 30, 250, x) gives 60000 + 30000 + 250 = 90250.
        return minutes * 60_000L + seconds * 1_000L + millis;
    }

    public static long wrap(long millis) {
        return millis;
    }

    public static long unboxImpl(long millis) {
        return millis;
    }

    public static String toStringImpl(long millis) {
        // For 90250 this gives "Seconds(value=90250)".
        return "Seconds(value=" + millis + ")";
    }

    public static long toMillis(Seconds seconds) {
        return seconds.value;
    }

    /**
     * A timestamp as the diary tables keep it: the clock's milliseconds, unchanged.
     */
    public static long toSeconds(long time) {
        return time;
    }
}
