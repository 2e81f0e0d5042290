/*
 * Holds one constant, defaultValue, equal to 0; the class has no instance state.
 */
package analytics.model;

/**
 * Where event times come from. The wall clock is the default and only source.
 */
public final class TimeSource {
    public static final int defaultValue = 0;
}
