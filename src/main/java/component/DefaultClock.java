/*
 * now() calls System.currentTimeMillis each time, so every call gives the current epoch
 * milliseconds.
 */
package component;

/** The wall clock a child component reads. */
public final class DefaultClock {
    public long now() {
        return System.currentTimeMillis();
    }
}
