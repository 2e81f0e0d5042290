// Stand-in for kotlin.collections.CollectionsKt (addAll) under another name.
package collections;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

public final class FlattenUtils {
    private FlattenUtils() {
    }

    public static <T> boolean flattenInto(Iterable<? extends T> elements, Collection<? super T> destination) {
        return CollectionsKt.addAll(destination, elements);
    }
}
