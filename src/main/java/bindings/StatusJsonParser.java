/*
 * A stateless parser, shared through INSTANCE, that builds a StatusFailure from a reply object and
 * uses the status as the code when the reply gives none.
 */
package bindings;

import app.async.EventParamsBuilder;
import app.async.EventValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reads a reply that carries only a status, its code and description.
 */
public final class StatusJsonParser extends Lambda implements Function1 {
    public static final StatusJsonParser INSTANCE = new StatusJsonParser();

    public StatusJsonParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        EventParamsBuilder json = ((EventValue) obj).asKindSix();
        String status = json.getString("status");
        String code = json.getOptionalString("status_code");
        // For example, {"status":"failed"} gives StatusFailure("failed", "failed", null), while a
        // status_code of "x" would take the second place instead.
        return new StatusFailure(status, code != null ? code : status, json.getOptionalString("status_desc"));
    }
}
