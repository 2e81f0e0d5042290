/*
 * Checks that EventReporter2 turns a logout and a Smart Lock error into tracker events. A lambda
 * sink records each event name and parameter map in call order, so index 0 and index 1 match the
 * two report calls.
 */
package com.yandex.passport.internal.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.entities.Uid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EventReporter2Test {

    @Test
    public void logoutAndSmartLockErrorReachTheSinkUnderTheirNames() {
        List<String> names = new ArrayList<>();
        List<Map<String, String>> params = new ArrayList<>();
        // The sink appends to two parallel lists, so names.get(i) and params.get(i) always
        // describe the same event.
        AnalyticsTracker tracker = new AnalyticsTracker((name, map) -> {
            names.add(name);
            params.add(map);
        });
        EventReporter2 reporter = new EventReporter2(tracker);

        reporter.reportLogout(new Uid(Environment.PRODUCTION, 42L));
        reporter.reportSmartLockError(new IllegalStateException("boom"), "read failed");

        assertEquals("core.logout", names.get(0));
        assertEquals("42", params.get(0).get("uid"));
        assertEquals("auth.smartlock.import_error", names.get(1));
        assertEquals("read failed", params.get(1).get("message"));
        // Only containment is checked for the error, because the reported value carries the
        // exception's message "boom" inside a longer text.
        assertTrue(params.get(1).get("error").contains("boom"));
    }
}
