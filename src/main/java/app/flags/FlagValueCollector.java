/*
 * Two-argument callback that records the source entry's values map under each key it is called
 * with.
 */
package app.flags;

import java.util.LinkedHashMap;
import java.util.Map;

import app.payments.PaymentUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FlagValueCollector extends Lambda implements Function2 {
    public final FlagEntry source;
    public final Map<String, Map<String, String>> targetMap;

    public FlagValueCollector(FlagEntry flagEntry, LinkedHashMap linkedHashMap) {
        super(2);
        this.targetMap = linkedHashMap;
        this.source = flagEntry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is never read; only the key decides where the values map goes.
        String str = (String) obj2;
        PaymentUtils.putEntry(this.targetMap, str, this.source.values);
        return Unit.INSTANCE;
    }
}
