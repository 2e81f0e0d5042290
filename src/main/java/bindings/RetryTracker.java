/*
 * Sends one polling_finished analytics event with the request tag, the outcome and the attempt
 * count.
 */
package bindings;

import app.async.EventParamsBuilder;

/**
 * Counts the attempts of one polled request and, when it ends, reports them with the outcome.
 */
public final class RetryTracker implements Reporter {
    public final String tag;
    /**
     * Nothing here increments attempts, so report sends whatever value it holds at that moment.
     */
    public int attempts;

    public RetryTracker(String tag) {
        this.tag = tag;
    }

    @Override
    public final void report(String outcome) {
        EventParamsBuilder params = new EventParamsBuilder(null);
        params.putString("request", this.tag);
        params.putString("outcome", outcome);
        params.putInt(this.attempts, "attempts");
        AnalyticsEvents.EventFactory.createEvent("polling_finished", params).send();
    }
}
