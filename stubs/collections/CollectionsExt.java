// Stand-in for kotlin.collections.CollectionsKt (last) under another name.
package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CollectionsExt {
    private CollectionsExt() {
    }

    public static <T> T last(List<? extends T> list) {
        return CollectionsKt.last(list);
    }
}
