// Stand-in for kotlin.LazyKt (lazy with the synchronized default mode) under another name.
package lazyinit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class Lazies {
    private Lazies() {
    }

    public static <T> Lazy<T> of(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
