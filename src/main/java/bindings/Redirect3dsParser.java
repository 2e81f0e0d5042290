/*
 * Builds a CheckPaymentResponse by parsing the status fields with ThreeDsStatusParser, then
 * reading the payment method and redirect data from the same object.
 */
package bindings;

import app.async.EventParamsBuilder;
import app.async.EventValue;
import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Redirect3dsParser extends Lambda implements Function1 {
    public static final Redirect3dsParser INSTANCE = new Redirect3dsParser();

    public Redirect3dsParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        EventValue eventValue = (EventValue) obj;
        Intrinsics.f("json", eventValue);
        // getOrThrow raises on a bad status before any other key is read.
        ThreeDsStatus status = (ThreeDsStatus) JsonItems.parse(eventValue, ThreeDsStatusParser.INSTANCE).getOrThrow();
        EventParamsBuilder params = eventValue.asKindSix();
        // payment_method_full is read with getString, while rrn and redirect_3ds_url use
        // getOptionalString and so may be absent.
        return new CheckPaymentResponse(status.status, status.statusCode, status.statusDescription, params.getString("payment_method_full"), params.getOptionalString("rrn"), params.getOptionalString("redirect_3ds_url"), status.details);
    }
}
