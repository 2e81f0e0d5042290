/*
 * Measures the app's network traffic each time the TrafficSource delivers a snapshot. Byte growth
 * since a baseline is turned into averages per 60-second window and recorded in the
 * TrafficCounters histograms. The constructor seeds the baseline from TrafficStats and uptime.
 * Each qualifying snapshot advances the baseline by whole windows; onReset does nothing.
 */
package app.traffic;

import android.net.TrafficStats;
import android.os.DeadSystemException;
import android.os.SystemClock;

import app.monitoring.TrafficSnapshot;
import app.monitoring.TrafficSource;

public final class TrafficReporter {
    public final TrafficCounters counters;
    public final TrafficSource dataSource;
    public final TrafficSource.Listener listener = new TrafficSource.Listener() {
        @Override
        public void onReset() {
        }

        @Override
        public void onSnapshot(TrafficSnapshot snapshot) {
            TrafficCounters counters = TrafficReporter.this.counters;
            int uid = counters.uid;
            // -1 (TrafficStats.UNSUPPORTED) marks counters the device does not keep; without a
            // baseline no delta can be taken.
            if (counters.lastRxBytes != -1 && counters.lastTxBytes != -1) {
                long now = SystemClock.uptimeMillis();
                long delta = now - counters.lastMeasureUptime;

                // Snapshots less than 59 s after the baseline are skipped. The baseline stays put,
                // so elapsed time keeps building up until a later snapshot.
                if (delta >= TrafficCounters.MIN_WINDOW_MILLIS) {
                    // Whole windows elapsed, at least 1: 150000 ms gives 2.5, truncated to 2, and
                    // 59000 ms gives max(1, 0.98) = 1.
                    int scale =
                            (int) Math.max(1f, delta / (float) TrafficCounters.WINDOW_MILLIS);
                    long rxBytes;
                    long txBytes;
                    try {
                        rxBytes = TrafficStats.getUidRxBytes(uid);
                        txBytes = TrafficStats.getUidTxBytes(uid);
                    } catch (RuntimeException exception) {
                        // A DeadSystemException cause drops this sample silently; any other
                        // failure propagates.
                        if (!(exception.getCause() instanceof DeadSystemException)) {
                            throw exception;
                        }
                        return;
                    }

                    // Bytes per window, averaged over the elapsed time.
                    long avgRxBytes = (rxBytes - counters.lastRxBytes) *
                            TrafficCounters.WINDOW_MILLIS / delta;
                    long avgTxBytes = (txBytes - counters.lastTxBytes) *
                            TrafficCounters.WINDOW_MILLIS / delta;
                    // Adds one sample per counted window, so 1200 with a scale of 2 adds two
                    // samples of 1200.
                    counters.receivedBytesHistogram.addSamples((int) avgRxBytes, scale);
                    counters.transmittedBytesHistogram.addSamples((int) avgTxBytes, scale);

                    // Only the counted windows are consumed. In the example the baseline gains
                    // 2400 bytes and 120000 ms, and the remaining 600 bytes and 30000 ms carry
                    // into the next measurement.
                    counters.lastRxBytes += avgRxBytes * scale;
                    counters.lastTxBytes += avgTxBytes * scale;
                    counters.lastMeasureUptime +=
                            TrafficCounters.WINDOW_MILLIS * scale;

                    // The clamps keep the baseline from running past the real counters and clock.
                    // For instance, a 59 s delta with a scale of 1 moves the uptime 60 s forward,
                    // which would be 1 s past now.
                    if (counters.lastRxBytes > rxBytes) {
                        counters.lastRxBytes = rxBytes;
                    }
                    if (counters.lastTxBytes > txBytes) {
                        counters.lastTxBytes = txBytes;
                    }
                    if (counters.lastMeasureUptime > now) {
                        counters.lastMeasureUptime = now;
                    }
                }
            }
        }
    };

    public TrafficReporter(TrafficSource dataSource) {
        this.dataSource = dataSource;
        this.counters = new TrafficCounters();
        // Deltas are measured from the app's counters and the clock at start, not from zero.
        this.counters.lastRxBytes = TrafficStats.getUidRxBytes(this.counters.uid);
        this.counters.lastTxBytes = TrafficStats.getUidTxBytes(this.counters.uid);
        this.counters.lastMeasureUptime = SystemClock.uptimeMillis();
    }
}
