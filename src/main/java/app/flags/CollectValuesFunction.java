/*
 * Two-argument callback that groups strings by key: each call adds the first argument to the
 * OrderedValues stored in the target map under the second argument, creating an empty group when
 * the key is new.
 */
package app.flags;

import java.util.LinkedHashMap;
import java.util.Map;

import app.async.OrderedValues;
import app.payments.PaymentUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CollectValuesFunction extends Lambda implements Function2 {
    public final Map<String, OrderedValues<String>> targetMap;

    public CollectValuesFunction(LinkedHashMap linkedHashMap) {
        super(2);
        this.targetMap = linkedHashMap;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        Map<String, OrderedValues<String>> map = this.targetMap;
        OrderedValues orderedValues = map.get(str2);
        if (orderedValues == null) {
            // A missing key starts a fresh empty group; for example, calls ("x","k") then
            // ("y","k") leave "k" mapped to both x and y.
            orderedValues = new OrderedValues<>(0);
        }
        orderedValues.values.add(str);
        // The group is written back so that a newly created one ends up stored in the map.
        PaymentUtils.putEntry(map, str2, orderedValues);
        return Unit.INSTANCE;
    }
}
