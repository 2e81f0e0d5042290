/*
 * report writes the event's name and params, separated by one space, to the debug log under the
 * PaymentAnalytics tag. Nothing else is sent.
 */
package reporting;

import analytics.EventPayload;
import analytics.EventReporter;
import android.util.Log;

/**
 * Reporter used until the host sets its own: writes each event to the log.
 */
public final class DefaultEventReporter implements EventReporter {
    @Override
    public void report(EventPayload eventPayload) {
        Log.d("PaymentAnalytics", eventPayload.name + " " + eventPayload.params);
    }
}
