// Stand-in for kotlin.text.StringsKt (repeat) under another name, count first.
package text;

import kotlin.text.StringsKt;

public final class Texts {
    private Texts() {
    }

    public static String repeat(int count, CharSequence text) {
        return StringsKt.repeat(text, count);
    }
}
