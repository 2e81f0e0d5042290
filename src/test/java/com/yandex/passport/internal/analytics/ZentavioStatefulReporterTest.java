/*
 * Checks how ZentavioStatefulReporter prefixes event names with the screen that was opened last,
 * starting from "none" before any screen event.
 */
package com.yandex.passport.internal.analytics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZentavioStatefulReporterTest {

    @Test
    public void namedEventsAreReportedUnderTheLastOpenedScreen() {
        List<String> events = new ArrayList<>();
        ZentavioStatefulReporter reporter = new ZentavioStatefulReporter(new AnalyticsTracker((name, params) -> events.add(name)));

        reporter.report(LoginSkipEvent.skip);
        reporter.reportScreenEvent(4, 1);
        reporter.reportEvent(LoginSkipEvent.login);
        reporter.reportEvent(2, 2);
        // The numeric reportEvent call just before did not change the prefix, so skip is still
        // reported under "password".
        reporter.reportEvent(LoginSkipEvent.skip);

        assertEquals(Arrays.asList("none.skip", "password.open", "password.login", "identifier.close", "password.skip"), events);
    }
}
