// Stands for a class of outlined Kotlin helpers that R8 merged under this name: a string template (b) and mapOf(key to value) (c).
package androidx.appcompat.widget;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class f1_2 {
    private f1_2() {
    }

    public static String b(String prefix, Object value) {
        return prefix + value;
    }

    public static <K, V> Map<K, V> c(K key, V value) {
        return MapsKt.mapOf(new Pair<>(key, value));
    }
}
