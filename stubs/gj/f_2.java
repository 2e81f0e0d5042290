// Stand-in for kotlin.LazyKt under its obfuscated name; d is lazy.
package gj;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class f_2 {
    private f_2() {
    }

    public static <T> Lazy<T> d(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
