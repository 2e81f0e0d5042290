/*
 * Checks the header fields PulseReport builds from the context, the service parameters and its
 * constructor arguments. report(channel) puts the given channel into the service parameters, so
 * each test varies only that value.
 */
package app.pulse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.yandex.pulse.PulseService;
import com.yandex.pulse.ServiceParams;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PulseReportTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private PulseReport report(int channel) {
        PulseService.b_2 service = new PulseService.b_2(new ServiceParams("1.27.2", channel, "device", "key"));
        return new PulseReport(context, "token", 42, service, "reporter");
    }

    @Test
    public void headerDescribesTheAppAndItsDevice() {
        // The default locale is set before the report is built, and the header's locale comes out
        // as its language tag, here en-US.
        Locale.setDefault(Locale.US);
        PulseReport report = report(3);

        assertEquals("1.27.2", report.appInfo.reportData.version);
        assertEquals(3, report.appInfo.reportData.channel);
        assertEquals("en-US", report.appInfo.reportData.locale);
        assertEquals(context.getPackageName(), report.appInfo.reportData.packageName);
        assertEquals("Android", report.appInfo.reportData.osDetails.platform);
        assertEquals(42, report.appInfo.uid);
        // A second report built from the same inputs gives the same appId, and that id is not
        // zero.
        assertEquals(report(3).appInfo.appId, report.appInfo.appId);
        assertNotEquals(0L, report.appInfo.appId);
        assertEquals("reporter", report.reporter.reporterId);
    }

    @Test
    public void unknownChannelIsReportedAsZero() {
        // Channel 3 is kept as given, but 9 is not kept and reads as 0.
        assertEquals(0, report(9).appInfo.reportData.channel);
    }
}
