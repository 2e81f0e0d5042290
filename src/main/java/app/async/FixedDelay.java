/*
 * Immutable holder of one pause length in milliseconds, fixed at construction.
 */
package app.async;

/**
 * The same pause before every repeated attempt.
 */
public final class FixedDelay {
    public final long millis;

    public FixedDelay(long millis) {
        this.millis = millis;
    }
}
