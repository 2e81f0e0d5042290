// Stand-in for kotlin.jvm.internal.Intrinsics under its obfuscated name.
package ii;

import kotlin.jvm.internal.Intrinsics;

public final class l_2 {
    private l_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * The text comes before the value, reversed from Kotlin's Intrinsics, and is handed on in
     * Kotlin's order.
     */
    public static void b(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void e(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void f(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static int h(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    public static String l(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }

    public static void m(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
