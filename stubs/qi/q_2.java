// Stand-in for kotlin.text.StringsKt (toList) under its obfuscated name.
package qi;

import java.util.List;

import kotlin.text.StringsKt;

public final class q_2 {
    private q_2() {
    }

    public static List<Character> n0(CharSequence text) {
        return StringsKt.toList(text);
    }
}
