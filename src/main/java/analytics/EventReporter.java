/*
 * Receives finished event payloads; Analytics.logger holds the instance that send uses.
 */
package analytics;

public interface EventReporter {
    void report(EventPayload eventPayload);
}
