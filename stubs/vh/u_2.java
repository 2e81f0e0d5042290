// Stand-in for kotlin.collections.CollectionsKt under its obfuscated name; Q and R take Kotlin's default-argument mask last, U (plus) takes the added elements first.
package vh;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class u_2 {
    private u_2() {
    }

    public static <T> T N(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T, A extends Appendable> A Q(Iterable<? extends T> iterable, A buffer, CharSequence separator, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinTo(iterable, buffer, separator, "", "", -1, "...", transform);
    }

    public static <T> String R(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static <T> ArrayList<T> U(Iterable<? extends T> elements, Iterable<? extends T> collection) {
        ArrayList<T> result = new ArrayList<>();
        CollectionsKt.addAll(result, collection);
        CollectionsKt.addAll(result, elements);
        return result;
    }

    public static float[] Z(Collection<Float> collection) {
        return CollectionsKt.toFloatArray(collection);
    }

    public static int[] a0(Collection<Integer> collection) {
        return CollectionsKt.toIntArray(collection);
    }

    public static <T> List<T> b0(Iterable<? extends T> iterable) {
        return (List<T>) CollectionsKt.toList(iterable);
    }

    public static <T> ArrayList<T> c0(Collection<? extends T> collection) {
        return (ArrayList<T>) CollectionsKt.toMutableList(collection);
    }

    public static <T> List<T> d0(Iterable<? extends Iterable<? extends T>> iterable) {
        return (List<T>) CollectionsKt.flatten(iterable);
    }

    public static <T> Set<T> e0(Iterable<? extends T> iterable) {
        return (Set<T>) CollectionsKt.toSet(iterable);
    }
}
