package app.traffic;

import static org.junit.Assert.assertEquals;

import android.net.TrafficStats;
import android.os.SystemClock;

import app.monitoring.TrafficSnapshot;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TrafficReporterTest.ShadowUidTraffic.class)
public class TrafficReporterTest {

    /** The app's byte counters as the system would report them. */
    @Implements(TrafficStats.class)
    public static class ShadowUidTraffic {
        static long rx;
        static long tx;

        @Implementation
        protected static long getUidRxBytes(int uid) {
            return rx;
        }

        @Implementation
        protected static long getUidTxBytes(int uid) {
            return tx;
        }
    }

    private TrafficReporter reporterWithBaseline() {
        TrafficReporter reporter = new TrafficReporter(null);
        reporter.counters.lastRxBytes = 1000;
        reporter.counters.lastTxBytes = 500;
        reporter.counters.lastMeasureUptime = SystemClock.uptimeMillis();
        return reporter;
    }

    @Test
    public void twoWindowsRecordTheAverageBytesOfEach() {
        TrafficReporter reporter = reporterWithBaseline();
        long before = reporter.counters.receivedBytesHistogram.histogram.samples.totalCount();
        ShadowUidTraffic.rx = 1000 + 6000;
        ShadowUidTraffic.tx = 500 + 1200;
        ShadowSystemClock.advanceBy(Duration.ofSeconds(120));

        reporter.listener.onSnapshot(new TrafficSnapshot());

        // 6000 bytes over two windows: 3000 a window, recorded once per window.
        assertEquals(before + 2, reporter.counters.receivedBytesHistogram.histogram.samples.totalCount());
        assertEquals(7000, reporter.counters.lastRxBytes);
        assertEquals(1700, reporter.counters.lastTxBytes);
    }

    @Test
    public void snapshotBeforeAWindowHasPassedRecordsNothing() {
        TrafficReporter reporter = reporterWithBaseline();
        long before = reporter.counters.transmittedBytesHistogram.histogram.samples.totalCount();
        ShadowUidTraffic.rx = 9000;
        ShadowUidTraffic.tx = 9000;
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));

        reporter.listener.onSnapshot(new TrafficSnapshot());

        assertEquals(before, reporter.counters.transmittedBytesHistogram.histogram.samples.totalCount());
        assertEquals(1000, reporter.counters.lastRxBytes);
    }
}
