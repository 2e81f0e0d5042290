/*
 * Tracks foreground and background switches per hour and how long each state lasted, feeding
 * AppStateHistograms. Callers pass times in milliseconds and keep isForeground current. The
 * timestamps start at 0.
 */
package app.traffic;

import java.util.concurrent.TimeUnit;

public final class AppStateTracker {
    public static final long HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);

    public final AppStateHistograms stateHistograms = new AppStateHistograms();

    public int switchCount;
    public long lastSwitchTime;
    public long lastUpdateTime;
    public boolean isForeground;

    /**
     * Counts switches inside the hour that begins at lastSwitchTime. A switch an hour or more
     * later closes that hour: its count is recorded, zeros fill the skipped hours, and the window
     * moves on by whole hours. Example: lastSwitchTime 0 and a switch at 2.5 h record the count,
     * then one zero (2-1), then set lastSwitchTime to 2 h and the count to 1.
     */
    public void recordStateSwitch(long currentTime) {
        long timeSinceLastSwitch = currentTime - lastSwitchTime;
        if (timeSinceLastSwitch < HOUR_MILLIS) {
            switchCount++;
        } else {
            stateHistograms.stateSwitchesPerHour.addSample(switchCount);
            int hoursSinceLastSwitch = (int) (timeSinceLastSwitch / HOUR_MILLIS);
            // Hours without any switch are recorded as zero samples.
            if (hoursSinceLastSwitch > 1) {
                stateHistograms.stateSwitchesPerHour.addSamples(0, hoursSinceLastSwitch - 1);
            }
            lastSwitchTime += hoursSinceLastSwitch * HOUR_MILLIS;
            switchCount = 1;
        }
    }

    public void recordStateDuration(long currentTime) {
        long timeSinceLastUpdate = currentTime - lastUpdateTime;
        if (this.isForeground) {
            // The interval is charged to the current isForeground value, so that flag must still
            // hold the state that just ended. Milliseconds are truncated to seconds, so 2500 ms
            // records 2.
            stateHistograms.foregroundSeconds.addSample((int) (timeSinceLastUpdate / 1000L));
        } else {
            stateHistograms.backgroundSeconds.addSample((int) (timeSinceLastUpdate / 1000L));
        }
        lastUpdateTime = currentTime;
    }
}
