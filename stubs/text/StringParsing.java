// Stand-in for kotlin.text.StringsKt (toIntOrNull) under another name.
package text;

import kotlin.text.StringsKt;

public final class StringParsing {
    private StringParsing() {
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
