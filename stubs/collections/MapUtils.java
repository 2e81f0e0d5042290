// Stand-in for kotlin.collections.MapsKt (putAll) under another name.
package collections;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapUtils {
    private MapUtils() {
    }

    public static <K, V> void putAll(Map<? super K, ? super V> map, Pair<? extends K, ? extends V>[] pairs) {
        MapsKt.putAll(map, pairs);
    }
}
