// Stand-in for kotlin.collections.MapsKt under its obfuscated name.
package vh;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class f0_2 {
    private f0_2() {
    }

    public static <K, V> Map<K, V> H(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static <K, V> LinkedHashMap<K, V> I(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.linkedMapOf(pairs);
    }

    public static <K, V> LinkedHashMap<K, V> P(Map<? extends K, ? extends V> map) {
        return (LinkedHashMap<K, V>) MapsKt.toMutableMap(map);
    }
}
