// Stand-in for kotlin.collections.CollectionsKt (union) under another name.
package collections;

import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class SetExt {
    private SetExt() {
    }

    public static <T> Set<T> union(Iterable<? extends T> first, Iterable<? extends T> second) {
        return (Set<T>) CollectionsKt.union(first, second);
    }
}
