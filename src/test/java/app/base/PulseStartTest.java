/*
 * Starts the test application under Robolectric and checks end to end that the metrics service it
 * launches uploads a report to a local HTTP backend. The upload URL travels through a system
 * property that is set once for the class and cleared afterwards. The test advances the main
 * looper so that startup work runs, waits on the backend's queue for an upload, and then decodes
 * the protobuf body to compare the device id, API key and User-Agent.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.pulse.ReportLog;
import backendstub.MetricsBackend;
import com.google.protobuf.nano.MessageNano;
import com.yandex.metrica.YandexMetricaInternal;
import com.yandex.pulse.PulseService;

import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start starts the metrics service: its first report reaches the upload endpoint. */
@RunWith(RobolectricTestRunner.class)
public class PulseStartTest {
    private static MetricsBackend backend;

    @BeforeClass
    public static void pointUploadsAtTheStandIn() throws Exception {
        // Set before the Application starts, which reads it.
        backend = new MetricsBackend();
        System.setProperty(PulseService.UPLOAD_URL, backend.url());
    }

    @AfterClass
    public static void stopStandIn() {
        // Clearing the property keeps later test classes in the same JVM from pointing at a
        // stopped server.
        System.clearProperty(PulseService.UPLOAD_URL);
        backend.stop();
    }

    @Test
    public void applicationStartsTheMetricsServiceAndItsReportIsUploaded() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Moves main-looper time forward 30 seconds so that delayed main-thread tasks posted
        // during startup run; the upload itself is awaited on the backend's queue below.
        shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS);

        // poll returns null after 10 real seconds without an upload, and the next assertion turns
        // that into a failure.
        MetricsBackend.Upload upload = backend.uploads.poll(10, TimeUnit.SECONDS);
        assertNotNull(upload);
        // mergeFrom parses the raw request body into a new ReportLog and throws if the bytes are
        // not that message.
        ReportLog log = MessageNano.mergeFrom(new ReportLog(), upload.body);
        assertEquals(YandexMetricaInternal.getDeviceId(application), log.profile.client.deviceId);
        assertEquals("YOUR_APP_METRICA_API_KEY", log.profile.client.apiKey);
        // The header must be the package name, a slash and the exact version string asserted here.
        assertEquals(application.getPackageName() + "/1.27.2", upload.headers.getFirst("User-Agent"));
    }
}
