// Stand-in for kotlin.collections.MapsKt (mapOf) under another name.
package collections;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class Maps {
    private Maps() {
    }

    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static <K, V> Map<K, V> of(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
