// Stand-in for kotlin.collections.CollectionsKt (collectionSizeOrDefault) under its obfuscated name.
package vh;

import kotlin.collections.CollectionsKt;

public final class o_2 {
    private o_2() {
    }

    public static int F(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
