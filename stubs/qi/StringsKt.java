// Stand-in for kotlin.text.StringsKt where its members are called under obfuscated names or argument orders.
package qi;

public final class StringsKt {
    private StringsKt() {
    }

    public static boolean F(boolean ignoreCase, String string, String prefix) {
        return kotlin.text.StringsKt.startsWith(string, prefix, ignoreCase);
    }

    public static boolean H(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }

    public static int R(CharSequence text, char c, int startIndex, int mask) {
        return kotlin.text.StringsKt.lastIndexOf(text, c, (mask & 2) != 0 ? kotlin.text.StringsKt.getLastIndex(text) : startIndex, false);
    }

    public static boolean matches(boolean ignoreCase, String string, String other) {
        return kotlin.text.StringsKt.equals(string, other, ignoreCase);
    }

    public static boolean z(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
