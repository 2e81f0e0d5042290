package bindings;

import app.async.EventValue;
import com.yandex.passport.api.x_2;
import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Parses one payment item with PaymentItemParser, through the shared INSTANCE.
 */
public final class PaymentItemMapper extends Lambda implements Function1 {
    public static final PaymentItemMapper INSTANCE = new PaymentItemMapper();

    public PaymentItemMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        EventValue eventValue = (EventValue) obj;
        // Fails when the input is null.
        Intrinsics.f("item", eventValue);
        return x_2.v(eventValue, PaymentItemParser.INSTANCE);
    }
}
