/*
 * Handles a failed status poll: it logs the error message, sends a failed_payment analytics event
 * with that message as the reason, and returns the same error wrapped as a failure.
 */
package bindings;

import app.async.EventParamsBuilder;
import app.async.ExceptionEvent;
import app.async.Logger;
import app.async.Results;
import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PollingErrorHandler extends Lambda implements Function1 {
    public static final PollingErrorHandler INSTANCE = new PollingErrorHandler();

    public PollingErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ExceptionEvent exceptionEvent = (ExceptionEvent) obj;
        Intrinsics.f("error", exceptionEvent);
        Logger.Companion.info(Intrinsics.l("Check status polling failed: ", exceptionEvent.getMessage()));
        String message = exceptionEvent.getMessage();
        // A fresh parameter map is built for each error, so reasons from earlier failures do not
        // carry over.
        EventParamsBuilder params = new EventParamsBuilder(null);
        params.put("reason", message);
        AnalyticsEvents.EventFactory.createEvent("failed_payment", params).send();
        // Returning a failure value rather than throwing keeps the error inside the result chain
        // for the caller.
        return Results.failure(exceptionEvent);
    }
}
