// Stand-in for kotlin.text.StringsKt where its members are called under obfuscated names; the last int of lastIndexOf is Kotlin's default-argument mask.
package text;

public final class StringsKt {
    private StringsKt() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }

    public static int lastIndexOf(CharSequence text, String string, int mask) {
        return kotlin.text.StringsKt.lastIndexOf(text, string, kotlin.text.StringsKt.getLastIndex(text), false);
    }

    public static boolean z(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
