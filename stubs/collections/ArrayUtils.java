// Stand-in for kotlin.collections.CollectionsKt (arrayListOf) under another name.
package collections;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> ArrayList<T> asList(T[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
