// Stand-in for kotlin.jvm.internal.Intrinsics (stringPlus) under another name.
package text;

import kotlin.jvm.internal.Intrinsics;

public final class Strings {
    private Strings() {
    }

    public static String concat(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }
}
