// Stand-in for kotlin.collections.ArraysKt under its obfuscated name.
package vh;

import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class m_2 {
    private m_2() {
    }

    public static <T> T Y(T[] array) {
        return ArraysKt.firstOrNull(array);
    }

    public static <T> boolean e0(Collection<? super T> destination, T[] elements) {
        return CollectionsKt.addAll(destination, elements);
    }

    public static <T> List<T> f0(T[] array) {
        return ArraysKt.toList(array);
    }
}
