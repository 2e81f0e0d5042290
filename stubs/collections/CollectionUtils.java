// Stand-in for kotlin.collections.CollectionsKt under another name; the last int of joinToString is Kotlin's default-argument mask.
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> Set<T> intersect(Iterable<? extends T> first, Iterable<? extends T> second) {
        return (Set<T>) CollectionsKt.intersect(first, second);
    }

    public static <T> String joinToString(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        return (List<T>) CollectionsKt.toList(iterable);
    }

    public static <T> ArrayList<T> toMutableList(Collection<? extends T> collection) {
        return (ArrayList<T>) CollectionsKt.toMutableList(collection);
    }
}
