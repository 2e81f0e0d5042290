/*
 * A stateless parser, shared through INSTANCE, that turns a reply object into an ErrorResponse.
 */
package bindings;

import app.async.EventParamsBuilder;
import app.async.EventValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reads "status", "status_code", "status_3ds" and "status_desc" from a reply; only the status is
 * required.
 */
public final class StatusParser extends Lambda implements Function1 {
    public static final StatusParser INSTANCE = new StatusParser();

    public StatusParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        EventParamsBuilder json = ((EventValue) obj).asKindSix();
        // The arguments go in the order status, status_code, status_3ds, status_desc. Only status
        // uses getString, so an absent optional field leaves null in its slot.
        return new ErrorResponse(json.getString("status"), json.getOptionalString("status_code"), json.getOptionalString("status_3ds"), json.getOptionalString("status_desc"));
    }
}
