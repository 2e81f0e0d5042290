/*
 * Mutable state for per-app traffic sampling: the app's uid, the byte and uptime baseline of the
 * last measurement, and histograms for received and sent bytes. TrafficReporter seeds and advances
 * these fields.
 */
package app.traffic;

import java.util.concurrent.TimeUnit;

import app.metrics.Histogram;
import app.metrics.Histograms;

public final class TrafficCounters {
    public static final long MIN_WINDOW_MILLIS;
    public static final long WINDOW_MILLIS;
    public long lastMeasureUptime;
    public long lastRxBytes;
    public long lastTxBytes;
    public final Histogram receivedBytesHistogram;
    public final Histogram transmittedBytesHistogram;
    public final int uid;

    static {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Samples are normalised to 60-second windows. The 59-second minimum lets a snapshot that
        // arrives slightly early still be counted.
        WINDOW_MILLIS = timeUnit.toMillis(60);
        MIN_WINDOW_MILLIS = timeUnit.toMillis(59);
    }

    public TrafficCounters() {
        uid = android.os.Process.myUid();
        receivedBytesHistogram =
                Histograms.create(0, 10 * 1024 * 1024, 100, "ApplicationReceivedBytes");
        transmittedBytesHistogram =
                Histograms.create(0, 10 * 1024 * 1024, 100, "ApplicationTransmittedBytes");
    }
}
