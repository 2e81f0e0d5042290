// Stand-in for kotlin.text.StringsKt (isBlank) under another name.
package text;

import kotlin.text.StringsKt;

public final class StringFunctions {
    private StringFunctions() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
