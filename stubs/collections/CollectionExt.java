// Stand-in for kotlin.collections.CollectionsKt (toSet) under another name.
package collections;

import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class CollectionExt {
    private CollectionExt() {
    }

    public static <T> Set<T> toSet(Iterable<? extends T> iterable) {
        return (Set<T>) CollectionsKt.toSet(iterable);
    }
}
