// Stand-in for kotlin.text.StringsKt (split) under another name; the last int is Kotlin's default-argument mask.
package text;

import java.util.List;
import kotlin.text.StringsKt;

public final class StringSplitter {
    private StringSplitter() {
    }

    public static List<String> split$default(CharSequence text, char[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }
}
