/*
 * Failure step at the end of PaymentController.runCheckPolling. It logs the error message, sends a
 * failed_payment analytics event with that message as reason, and returns a rejected promise with
 * the same error, so the chain still fails.
 */
package bindings;

import app.async.EventParamsBuilder;
import app.async.ExceptionEvent;
import async.Logger;
import async.Promises;

public final class CheckStatusErrorHandler extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public static final CheckStatusErrorHandler INSTANCE = new CheckStatusErrorHandler();

    public CheckStatusErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ExceptionEvent error = (ExceptionEvent) obj;
        ii.l_2.f("error", error);
        Logger.Companion.log("Check status polling failed: " + error.getMessage());
        EventParamsBuilder params = new EventParamsBuilder(null);
        params.setNullableString("reason", error.getMessage());
        AnalyticsEvents.EventFactory.createEvent("failed_payment", params).send();
        return Promises.rejected(error);
    }
}
