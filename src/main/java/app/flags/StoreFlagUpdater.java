/*
 * Two-argument callback used while pruning stored flags: for one stored key and its set, it keeps
 * only the entries accepted by a ContainsPredicate built from the cached set for that key, then
 * removes or rewrites the stored entry.
 */
package app.flags;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.async.ContainsPredicate;
import app.async.OrderedValues;
import app.async.PrefsWriter;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class StoreFlagUpdater extends Lambda implements Function2 {
    public final Map<String, OrderedValues<String>> cachedValues;
    public final PrefsWriter prefsEditor;

    public StoreFlagUpdater(LinkedHashMap linkedHashMap, PrefsWriter prefsWriter) {
        super(2);
        this.cachedValues = linkedHashMap;
        this.prefsEditor = prefsWriter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OrderedValues orderedValues = (OrderedValues) obj;
        String str = (String) obj2;
        OrderedValues orderedValues2 = this.cachedValues.get(str);
        if (orderedValues2 == null) {
            // A key absent from the cached map is treated as having an empty set.
            orderedValues2 = new OrderedValues<>(0);
        }
        OrderedValues orderedValues3 = new OrderedValues<>(CollectionsKt.filter(CollectionsKt.toList(orderedValues.values), new ContainsPredicate(orderedValues2)));
        PrefsWriter prefsWriter = this.prefsEditor;
        Set set = orderedValues3.values;
        // For example, stored {a,b,c} filtered to {a} has size 1 < 3 and is rewritten; a result
        // with nothing left removes the key; an unchanged size writes nothing.
        if (set.size() == 0) {
            prefsWriter.remove(str);
        } else if (set.size() < orderedValues.values.size()) {
            prefsWriter.write(orderedValues3, str);
        }
        return Unit.INSTANCE;
    }
}
