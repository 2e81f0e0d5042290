// Stand-in for kotlin.text.StringsKt (startsWith) with ignoreCase first.
package text;

public final class StringsJvmKt {
    private StringsJvmKt() {
    }

    public static boolean startsWith(boolean ignoreCase, String text, String prefix) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
