/*
 * A stateless parser, shared through INSTANCE, that reads an event value as a JSON object and
 * builds a StatusResult from three of its fields.
 */
package bindings;

import app.async.EventParamsBuilder;
import app.async.EventValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the status of a reply with its optional "status_code" and "status_desc".
 */
public final class StatusDescParser extends Lambda implements Function1 {
    public static final StatusDescParser INSTANCE = new StatusDescParser();

    public StatusDescParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        EventParamsBuilder json = ((EventValue) obj).asKindSix();
        // status is read as required, while status_code and status_desc are read as optional and
        // may come out null.
        return new StatusResult(json.getString("status"), json.getOptionalString("status_code"), json.getOptionalString("status_desc"));
    }
}
