/*
 * Parses a backend reply into a PaymentResponse that holds only the purchase token.
 */
package bindings;

import app.async.EventValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reads a supplied payment's reply; the purchase token may be absent.
 */
public final class PaymentItemParser extends Lambda implements Function1 {
    public static final PaymentItemParser INSTANCE = new PaymentItemParser();

    public PaymentItemParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The reply is read as an object through asKindSix. A reply without purchase_token still
        // parses, because getOptionalString is used.
        return new PaymentResponse(((EventValue) obj).asKindSix().getOptionalString("purchase_token"));
    }
}
