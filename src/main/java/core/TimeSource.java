/*
 * millis is fixed in the constructor, so later reads return the creation time, not the current
 * time.
 */
package core;

/**
 * The wall-clock time, read when the source is made.
 */
public final class TimeSource {
    public final long millis;

    public TimeSource() {
        this.millis = System.currentTimeMillis();
    }
}
