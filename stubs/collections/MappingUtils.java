// Stand-in for kotlin.collections.CollectionsKt (collectionSizeOrDefault) under other names.
package collections;

import kotlin.collections.CollectionsKt;

public final class MappingUtils {
    private MappingUtils() {
    }

    public static int capacityOf(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
