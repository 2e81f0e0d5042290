/*
 * Two-argument callback that copies only string-kind event payloads into a string map under their
 * key, dropping payloads of any other kind.
 */
package app.flags;

import java.util.LinkedHashMap;
import java.util.Map;

import app.async.EventValue;
import app.async.StringEventValue;
import app.payments.PaymentUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class StringValueCollector extends Lambda implements Function2 {
    public final Map<String, String> targetMap;

    public StringValueCollector(LinkedHashMap linkedHashMap) {
        super(2);
        this.targetMap = linkedHashMap;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EventValue eventValue = (EventValue) obj;
        String str = (String) obj2;
        // Kind 3 holds a string value
        if (eventValue.kind == 3) {
            // The cast is sound only because kind 3 was checked first; other kinds are skipped, so
            // no non-string entry reaches the target map from here.
            PaymentUtils.putEntry(this.targetMap, str, ((StringEventValue) eventValue).message);
        }
        return Unit.INSTANCE;
    }
}
