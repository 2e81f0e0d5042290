// Stand-in for kotlin.collections.CollectionsKt under another name; the last int of joinToString is Kotlin's default-argument mask.
package collections;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionFunctions {
    private CollectionFunctions() {
    }

    public static <T> String joinToString(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static <T> ArrayList<T> plus(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return (ArrayList<T>) CollectionsKt.plus(collection, elements);
    }
}
