// Stands for members of the Kotlin runtime merged into one class: kotlin.collections.CollectionsKt (q, r, u, e, A),
// kotlin.collections.MapsKt (s, t) and kotlinx.serialization.json.JsonElementKt (n, o).
package o9;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class l0_2 {
    private l0_2() {
    }

    public static <T> List<T> q(T element) {
        return CollectionsKt.listOf(element);
    }

    @SafeVarargs
    public static <T> List<T> r(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    @SafeVarargs
    public static <T> List<T> u(T... elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    @SafeVarargs
    public static <T> ArrayList<T> e(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static void A() {
        CollectionsKt.throwIndexOverflow();
    }

    public static int s(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static <K, V> Map<K, V> t(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }

    public static JsonObject n(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }

    public static JsonPrimitive o(JsonElement element) {
        return JsonElementKt.getJsonPrimitive(element);
    }
}
