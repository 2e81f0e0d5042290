/*
 * Singleton predicate lambda that returns true for any string of length above zero; PathNormalizer
 * passes it to filter so empty parts are dropped before joining.
 */
package app.async;

import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NonEmptyStringCheck extends Lambda implements Function1 {
    public static final NonEmptyStringCheck INSTANCE = new NonEmptyStringCheck();

    public NonEmptyStringCheck() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.f("item", str);
        return str.length() > 0;
    }
}
