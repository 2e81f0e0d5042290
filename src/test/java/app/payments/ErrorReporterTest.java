/*
 * Checks that ErrorReporter forwards its messages through AnalyticsReporter.instance. That is a
 * static slot the test sets and tearDown clears, so later tests start without a reporter.
 */
package app.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.api.MetricaReporter;

public class ErrorReporterTest {
    private final List<String> names = new ArrayList<>();
    private final List<Map<String, ?>> params = new ArrayList<>();

    @After
    public void tearDown() {
        AnalyticsReporter.instance = null;
    }

    @Test
    public void errorsGoToTheReporterWithMessageAndTimestamp() {
        // No AnalyticsReporter is installed yet, so this message is dropped. It must not throw,
        // and it must not appear once a reporter is set.
        ErrorReporter.INSTANCE.logError("dropped");
        AnalyticsReporter.instance = new AnalyticsReporter(new MetricaReporter() {
            @Override
            public void logError(String str, Throwable th) {
            }

            @Override
            public void reportError(String str, String str2, Throwable th) {
            }

            @Override
            public void reportError(String str, Throwable th) {
            }

            @Override
            public void reportEvent(String str, Map<String, ? extends Object> map) {
                names.add(str);
                params.add(map);
            }
        });
        // The timestamp must be no earlier than the time read just before logging. No upper bound
        // is checked.
        long before = System.currentTimeMillis();
        ErrorReporter.INSTANCE.logError("card failed");
        ErrorReporter.INSTANCE.logInfo("card bound");
        // logError reports generic_error and logInfo reports generic_info, in call order. Only the
        // error's params are checked, for its message and timestamp.
        assertEquals(List.of("generic_error", "generic_info"), names);
        assertEquals("card failed", params.get(0).get("message"));
        assertTrue((Long) params.get(0).get("timestamp") >= before);
    }
}
