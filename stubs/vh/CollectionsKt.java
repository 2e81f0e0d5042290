// Stand-in for kotlin.collections.CollectionsKt where its members are called under obfuscated names.
package vh;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionsKt {
    private CollectionsKt() {
    }

    public static int F(Iterable<?> iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static <T> T M(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }

    public static <T> ArrayList<T> c0(Collection<? extends T> collection) {
        return (ArrayList<T>) kotlin.collections.CollectionsKt.toMutableList(collection);
    }
}
