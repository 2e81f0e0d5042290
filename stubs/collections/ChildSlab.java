// Stand-in for kotlin.collections.CollectionsKt under another name.
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ChildSlab {
    private ChildSlab() {
    }

    public static <T> List<T> plus(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.plus(collection, elements);
    }

    public static <T> ArrayList<T> toArrayList(Collection<? extends T> collection) {
        return (ArrayList<T>) CollectionsKt.toMutableList(collection);
    }

    public static float[] toFloatArray(Collection<Float> collection) {
        return CollectionsKt.toFloatArray(collection);
    }

    public static int[] toIntArray(Collection<Integer> collection) {
        return CollectionsKt.toIntArray(collection);
    }
}
