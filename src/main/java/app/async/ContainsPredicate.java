/*
 * A Function1 that answers with the contains result of the values field of the OrderedValues it
 * holds. Because it keeps that object, later changes to the values are seen.
 */
package app.async;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * True for a value that the given values hold.
 */
public final class ContainsPredicate extends Lambda implements Function1 {
    public final OrderedValues<?> values;

    public ContainsPredicate(OrderedValues<?> values) {
        super(1);
        this.values = values;
    }

    @Override
    public final Object invoke(Object obj) {
        return this.values.values.contains(obj);
    }
}
