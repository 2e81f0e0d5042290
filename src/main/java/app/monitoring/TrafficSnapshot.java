package app.monitoring;

/**
 * One sampling moment of the app's network traffic; the counters are read at that moment.
 */
public final class TrafficSnapshot {
}
