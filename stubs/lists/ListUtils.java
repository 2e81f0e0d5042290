// Stand-in for kotlin.collections.CollectionsKt (toList) under another name.
package lists;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {
    }

    public static <T> List<T> wrap(List<? extends T> list) {
        return CollectionsKt.toList(list);
    }
}
