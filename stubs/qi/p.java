// Stand-in for kotlin.text.StringsKt under its obfuscated name; the last int is Kotlin's default-argument mask.
package qi;

import java.util.List;

import kotlin.text.StringsKt;

public final class p {
    private p() {
    }

    public static int P(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, string, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    public static List<String> b0(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }
}
