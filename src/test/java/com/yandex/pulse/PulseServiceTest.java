/*
 * Robolectric tests for the pulse reporter's uploads. The Application starts a PulseReporter on
 * launch, and its uploads go to a MetricsBackend whose address is set as a system property before
 * any Application exists. One test records a histogram and decodes the uploaded ReportLog
 * protobuf. The other makes the backend answer 500 and waits for the same report to be sent again
 * and then leave the queue. Main-looper time is advanced by hand, so the reporter's timers fire
 * without real waiting.
 */
package com.yandex.pulse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.base.BaseApplication;
import app.histogram.Histogram;
import app.histogram.LinearHistogram;
import app.pulse.HistogramRecord;
import app.pulse.PulseReporter;
import app.pulse.ReportLog;
import app.pulse.ReportQueue;
import backendstub.MetricsBackend;
import com.google.protobuf.nano.MessageNano;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PulseServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private static MetricsBackend backend;

    /** Set before the Application starts, whose start starts the reporter. */
    @BeforeClass
    public static void pointUploadsAtTheStandIn() throws Exception {
        backend = new MetricsBackend();
        System.setProperty(PulseService.UPLOAD_URL, backend.url());
    }

    @AfterClass
    public static void stopStandIn() {
        System.clearProperty(PulseService.UPLOAD_URL);
        backend.stop();
    }

    @Before
    public void setUp() {
        // Uploads from an earlier test and a leftover 500 status are cleared, so each test starts
        // with a backend that accepts.
        backend.uploads.clear();
        backend.status = 200;
    }

    /** The reporter that the app's start started. */
    private PulseReporter start() {
        return ((BaseApplication) context).pulseReporter;
    }

    private MetricsBackend.Upload nextUpload() throws InterruptedException {
        // Waits up to 10 s for the next upload and fails when none arrives.
        MetricsBackend.Upload upload = backend.uploads.poll(10, TimeUnit.SECONDS);
        assertNotNull(upload);
        return upload;
    }

    /** Lets the upload's result reach the main thread. */
    private void awaitResult(BooleanSupplier done) throws InterruptedException {
        // Runs at most 20 rounds of 50 ms, about 1 s. When done never turns true, it simply
        // returns after that time, and the retry test uses this as a fixed pause.
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void recordedMetricIsReportedAndUploaded() throws Exception {
        Histogram histogram = new LinearHistogram.Builder(1, 100, 10, "Test.LoadTime").build();
        // Three samples of 42 give the sum of 126 checked below.
        histogram.addCount(42, 3);
        start();
        // Thirty seconds of looper time lets the reporter's scheduled work run and send a report.
        shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS);

        MetricsBackend.Upload upload = nextUpload();
        ReportLog log = MessageNano.mergeFrom(new ReportLog(), upload.body);
        HistogramRecord record = null;
        // Records are matched by name hash; if several match, the last one wins.
        for (HistogramRecord each : log.histogramRecords) {
            if (each.nameHash == histogram.nameHash()) {
                record = each;
            }
        }
        assertNotNull(record);
        assertEquals(126L, (long) record.sum);
        StringBuilder sha1 = new StringBuilder();
        // The header must carry the lowercase hex SHA-1 of the exact body bytes, two digits per
        // byte.
        for (byte b : MessageDigest.getInstance("SHA-1").digest(upload.body)) {
            sha1.append(String.format("%02x", b));
        }
        assertEquals(sha1.toString(), upload.headers.getFirst("X-Log-SHA1"));
    }

    @Test
    public void refusedReportStaysQueuedUntilTheServerTakesIt() throws Exception {
        backend.status = 500;
        PulseReporter reporter = start();
        ReportQueue queue = reporter.mutableSlab.stores.primary;
        shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS);
        // This array is taken before the refused upload is read, and the same array object is
        // later looked for in the queue.
        byte[] report = queue.reports.get(0);
        MetricsBackend.Upload refused = nextUpload();

        backend.status = 200;
        // Reports made meanwhile may be uploaded first; the refused one must come again.
        boolean retried = false;
        for (int i = 0; i < 10 && !retried; i++) {
            // The supplier is always false, so this pauses about a second with the looper drained,
            // giving the refused upload's result time to land. Idling by SHORT_INTERVAL_MS then
            // lets the reporter try again.
            awaitResult(() -> false);
            shadowOf(Looper.getMainLooper()).idleFor(PulseReporter.SHORT_INTERVAL_MS, TimeUnit.MILLISECONDS);
            MetricsBackend.Upload next = backend.uploads.poll(1, TimeUnit.SECONDS);
            // Bodies are compared byte by byte, because a retry of the refused report must carry
            // the same content.
            retried = next != null && Arrays.equals(refused.body, next.body);
        }
        assertTrue(retried);
        // contains relies on the arrays' equals, which is identity, so this waits for that very
        // report object to leave the queue, not merely an equal one.
        awaitResult(() -> !queue.reports.contains(report));
        assertFalse(queue.reports.contains(report));
    }
}
