/*
 * Singleton two-argument lambda that returns a new list of acc's elements followed by val's,
 * leaving both inputs unchanged; for example [a, b] and [c] give [a, b, c], which fits it for use
 * as a fold or reduce step.
 */
package app.async;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.util.Collection;
import java.util.List;

public final class ListConcat extends Lambda implements Function2 {
    public static final ListConcat INSTANCE = new ListConcat();

    public ListConcat() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        List list2 = (List) obj2;
        Intrinsics.f("acc", list);
        Intrinsics.f("val", list2);
        return CollectionsKt.plus(list, (Collection) list2);
    }
}
