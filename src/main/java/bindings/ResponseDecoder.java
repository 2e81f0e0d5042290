/*
 * Turns a reply EventValue into JSON text for whoever parses it next.
 */
package bindings;

import app.async.EventValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reads a payment-methods answer as its JSON text.
 */
public final class ResponseDecoder extends Lambda implements Function1 {
    public static final ResponseDecoder INSTANCE = new ResponseDecoder();

    public ResponseDecoder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // JsonItems.parse applies toJson to the value, so the result is text and not a parsed
        // object.
        return JsonItems.parse((EventValue) obj, JsonItems::toJson);
    }
}
