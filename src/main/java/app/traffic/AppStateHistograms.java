/*
 * Static histograms for time spent in the foreground and in the background, plus state switches
 * per hour. The two duration histograms share the bound 3*60*60 = 10800, which is three hours in
 * seconds.
 */
package app.traffic;

import app.metrics.Histogram;
import app.metrics.Histograms;

public final class AppStateHistograms {

    public static final Histogram foregroundSeconds =
            Histograms.create(0, 3 * 60 * 60, 100, "ApplicationForegroundStateSeconds");
    public static final Histogram backgroundSeconds =
            Histograms.create(0, 3 * 60 * 60, 100, "ApplicationBackgroundStateSeconds");
    public static final Histogram stateSwitchesPerHour =
            Histograms.create(0, 1000, 50, "ApplicationStateSwitchPerHour");
}
