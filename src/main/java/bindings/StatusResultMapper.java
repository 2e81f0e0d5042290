package bindings;

import app.async.EventValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reads an initiated payment; its purchase token is required.
 */
public final class StatusResultMapper extends Lambda implements Function1 {
    public static final StatusResultMapper INSTANCE = new StatusResultMapper();

    public StatusResultMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return JsonItems.parse((EventValue) obj, item -> new PaymentResponse(item.asKindSix().getString("purchase_token")));
    }
}
