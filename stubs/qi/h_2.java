// Stand-in for kotlin.text.StringsKt (trimIndent) under its obfuscated name.
package qi;

import kotlin.text.StringsKt;

public final class h_2 {
    private h_2() {
    }

    public static String p(String text) {
        return StringsKt.trimIndent(text);
    }
}
