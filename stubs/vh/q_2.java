// Stand-in for kotlin.collections.CollectionsKt (addAll) under its obfuscated name.
package vh;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class q_2 {
    private q_2() {
    }

    public static <T> boolean H(Iterable<? extends T> elements, Collection<? super T> destination) {
        return CollectionsKt.addAll(destination, elements);
    }
}
