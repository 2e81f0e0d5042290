// Stand-in for kotlin.collections.CollectionsKt (arrayListOf, listOfNotNull) under another name.
package collections;

import java.util.ArrayList;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> ArrayList<T> asList(T[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static <T> ArrayList<T> asListNotNull(T[] elements) {
        return ArraysKt.filterNotNullTo(elements, new ArrayList<T>());
    }
}
