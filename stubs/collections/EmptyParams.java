// Stand-in for kotlin.collections.EmptyMap under another name.
package collections;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class EmptyParams {
    private EmptyParams() {
    }

    public static final Map INSTANCE = MapsKt.emptyMap();
}
