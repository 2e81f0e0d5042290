// Stands for a class of outlined Kotlin helpers that R8 merged under this name: the null check of an unboxed enum
// parameter (c) and the tail of a data class toString (b).
package androidx.fragment.app;

public final class o_2 {
    private o_2() {
    }

    // An enum that R8 turned into an int holds 0 for null.
    public static void c(String name, int value) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    public static void c(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    public static String b(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
