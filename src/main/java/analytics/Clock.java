/*
 * Supplies the current time as a long; instance refers to the shared Analytics clock.
 */
package analytics;

public interface Clock {
    Clock instance = Analytics.clock;

    long now();
}
