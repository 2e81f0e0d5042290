/*
 * Wraps a Set of values; the no-argument and int constructors start from an empty LinkedHashSet
 * and ignore the int, and the Iterable constructor drops duplicates through toSet while keeping
 * first-seen order.
 */
package app.async;

import ii.Intrinsics;
import java.util.LinkedHashSet;
import java.util.Set;

public final class OrderedValues<T> {
    public final Set<T> values;

    public OrderedValues(int ignored) {
        this(new LinkedHashSet());
    }

    public OrderedValues(Set<T> set) {
        Intrinsics.f("values", set);
        this.values = set;
    }

    public OrderedValues(Iterable<? extends T> iterable) {
        this(kotlin.collections.CollectionsKt.toSet(iterable));
    }

    public OrderedValues() {
        this(0);
    }
}
