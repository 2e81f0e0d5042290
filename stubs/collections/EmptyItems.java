// Stand-in for kotlin.collections.EmptyList under another name.
package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class EmptyItems {
    private EmptyItems() {
    }

    public static final List INSTANCE = CollectionsKt.emptyList();
}
