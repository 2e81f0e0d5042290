// Stand-in for kotlin.text.StringsKt (toLongOrNull) under its obfuscated name.
package qi;

import kotlin.text.StringsKt;

public final class k_2 {
    private k_2() {
    }

    public static Long w(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
