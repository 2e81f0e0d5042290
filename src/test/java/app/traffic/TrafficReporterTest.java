/*
 * Tests how TrafficReporter turns the app's received and transmitted byte counters into histogram
 * samples. The TrafficStats shadow returns whatever the static rx and tx fields hold. Each unit
 * test sets those counters, advances the clock and then delivers a TrafficSnapshot to the
 * reporter's listener, and reads the counters object directly. The first test instead runs the
 * whole application. It decodes the reports posted to MetricsBackend, whose url() is put in a
 * system property before the application starts.
 */
package app.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.net.TrafficStats;
import android.os.Looper;
import android.os.SystemClock;

import app.monitoring.TrafficSnapshot;
import app.pulse.HistogramRecord;
import app.pulse.ReportLog;
import backendstub.MetricsBackend;
import com.google.protobuf.nano.MessageNano;
import com.yandex.pulse.PulseService;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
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

        /**
         * Both getters ignore the uid, so every caller in the process sees the same two values,
         * and a test must assign them before the reporter reads them.
         */
        @Implementation
        protected static long getUidRxBytes(int uid) {
            return rx;
        }

        @Implementation
        protected static long getUidTxBytes(int uid) {
            return tx;
        }
    }

    private static MetricsBackend backend;

    @BeforeClass
    public static void pointUploadsAtTheStandIn() throws Exception {
        // Set before the Application starts, which starts the metrics service.
        backend = new MetricsBackend();
        System.setProperty(PulseService.UPLOAD_URL, backend.url());
    }

    @AfterClass
    public static void stopStandIn() {
        // Cleared before the backend stops, so nothing started later in this JVM posts to a server
        // that is gone.
        System.clearProperty(PulseService.UPLOAD_URL);
        backend.stop();
    }

    @Test
    public void appTrafficSampledBeforeAReportReachesItsUpload() throws Exception {
        RuntimeEnvironment.getApplication();
        ShadowUidTraffic.rx = 6_000_000;
        ShadowUidTraffic.tx = 600_000;
        // The record sought must have a nameHash equal to this value and a sum above 1,000,000,
        // which only the raised counters can produce.
        long received = com.yandex.passport.api.x_2.E("ApplicationReceivedBytes");
        HistogramRecord record = null;
        // The first report comes before a whole window has passed; a later one carries the traffic.
        for (int i = 0; i < 40 && record == null; i++) {
            // Each pass moves the main looper on by 30 seconds, so the 40 passes cover at most 20
            // minutes of looper time before the assertion fails.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            MetricsBackend.Upload upload;
            // Drains every upload that arrives within 500 ms of the previous one; a poll that
            // times out gives null, which ends this loop and lets the clock advance again.
            while (record == null && (upload = backend.uploads.poll(500, TimeUnit.MILLISECONDS)) != null) {
                for (HistogramRecord each : MessageNano.mergeFrom(new ReportLog(), upload.body).histogramRecords) {
                    // nameHash is boxed, so it is checked for null before being unboxed for the
                    // comparison; records with a small sum come from windows without the raised
                    // traffic and are skipped.
                    if (each.nameHash != null && each.nameHash == received && each.sum > 1_000_000) {
                        record = each;
                    }
                }
            }
        }
        assertNotNull(record);
    }

    private TrafficReporter reporterWithBaseline() {
        TrafficReporter reporter = new TrafficReporter(null);
        // A baseline of 1000 received and 500 sent bytes, measured at the current uptime, so later
        // counter values are taken as differences from it.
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
        // Across these tests, 30 seconds past the baseline record nothing, 60 seconds record one
        // sample and 120 seconds record two.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(120));

        reporter.listener.onSnapshot(new TrafficSnapshot());

        // 6000 bytes over two windows: 3000 a window, recorded once per window.
        assertEquals(before + 2, reporter.counters.receivedBytesHistogram.histogram.samples.totalCount());
        // Once samples are recorded, the baseline moves to the counters just read: 1000 + 6000 and
        // 500 + 1200.
        assertEquals(7000, reporter.counters.lastRxBytes);
        assertEquals(1700, reporter.counters.lastTxBytes);
    }

    @Test
    public void trafficFromBeforeTheStartIsNotRecorded() {
        ShadowUidTraffic.rx = 2_000_000;
        ShadowUidTraffic.tx = 200_000;
        // The constructor reads the counters as they are now, so 2,000,000 becomes the baseline,
        // and only bytes above it are counted.
        TrafficReporter reporter = new TrafficReporter(null);
        long before = reporter.counters.receivedBytesHistogram.histogram.samples.sum;
        ShadowUidTraffic.rx = 2_000_000 + 6000;
        ShadowSystemClock.advanceBy(Duration.ofSeconds(60));

        reporter.listener.onSnapshot(new TrafficSnapshot());

        // Only the 6000 bytes received since the start make up the window's sample.
        assertEquals(before + 6000, reporter.counters.receivedBytesHistogram.histogram.samples.sum);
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
        // No window was recorded, so the baseline stays at 1000 instead of moving to 9000.
        assertEquals(1000, reporter.counters.lastRxBytes);
    }
}
