/*
 * Wires a new AppStateTracker together with a TrafficReporter built on the given source; it does
 * no reporting of its own.
 */
package app.traffic;

import app.monitoring.TrafficSource;

public final class AppStatsReporter {
    public final AppStateTracker stateTracker;
    public final TrafficReporter trafficReporter;

    public AppStatsReporter(TrafficSource source) {
        this.stateTracker = new AppStateTracker();
        this.trafficReporter = new TrafficReporter(source);
    }
}
