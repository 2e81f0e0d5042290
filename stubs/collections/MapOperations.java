// Stand-in for kotlin.collections.MapsKt (plus, toMutableMap) under another name.
package collections;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapOperations {
    private MapOperations() {
    }

    public static <K, V> Map<K, V> plus(Map<? extends K, ? extends V> map, Pair<? extends K, ? extends V> pair) {
        return MapsKt.plus(map, pair);
    }

    public static <K, V> Map<K, V> toMutableMap(Map<? extends K, ? extends V> map) {
        return MapsKt.toMutableMap(map);
    }
}
