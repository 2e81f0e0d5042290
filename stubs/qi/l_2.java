// Stand-in for kotlin.text.StringsKt under its obfuscated name, ignoreCase first.
package qi;

import kotlin.text.StringsKt;

public final class l_2 {
    private l_2() {
    }

    public static String C(boolean ignoreCase, String string, String oldValue, String newValue) {
        return StringsKt.replace(string, oldValue, newValue, ignoreCase);
    }

    public static boolean F(boolean ignoreCase, String string, String prefix) {
        return StringsKt.startsWith(string, prefix, ignoreCase);
    }

    public static boolean x(boolean ignoreCase, String string, String suffix) {
        return StringsKt.endsWith(string, suffix, ignoreCase);
    }

    public static boolean y(String string, String other) {
        return StringsKt.equals(string, other, true);
    }

    public static boolean z(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
