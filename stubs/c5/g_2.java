// Stands for a Kotlin map helper: the entries with a value, collected with buildMap (MapBuilder).
package c5;

import java.util.Map;

import kotlin.collections.builders.MapBuilder;

public final class g_2 {
    private g_2() {
    }

    public static <K, V> MapBuilder<K, V> l(Map<K, ? extends V> map) {
        MapBuilder<K, V> builder = new MapBuilder<>();
        for (Map.Entry<K, ? extends V> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                builder.put(entry.getKey(), entry.getValue());
            }
        }
        builder.build();
        return builder;
    }
}
