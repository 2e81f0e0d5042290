// Stand-in for kotlin.text.StringsKt (indexOf) under another name; the last int is Kotlin's default-argument mask.
package text;

import kotlin.text.StringsKt;

public final class StringSearch {
    private StringSearch() {
    }

    public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, string, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }
}
