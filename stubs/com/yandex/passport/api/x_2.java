// Stands for a class of outlined Kotlin helpers that R8 merged under this name; only H (CharSequence.isNullOrBlank) so far.
package com.yandex.passport.api;

import kotlin.text.StringsKt;

public final class x_2 {
    private x_2() {
    }

    public static boolean H(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }
}
