// Stand-in for kotlin.collections.ArraysKt (asList) under another name.
package kotlinutils;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class ListUtils {
    private ListUtils() {
    }

    public static <T> List<T> asList(T[] array) {
        return ArraysKt.asList(array);
    }
}
