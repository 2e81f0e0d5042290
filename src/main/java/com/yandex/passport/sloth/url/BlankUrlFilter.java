/*
 * Predicate on a Pair that is true when its second element, read as a CharSequence, is empty or
 * only whitespace.
 */
package com.yandex.passport.sloth.url;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class BlankUrlFilter extends Lambda implements Function1 {
    public static final BlankUrlFilter INSTANCE = new BlankUrlFilter();

    public BlankUrlFilter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        Intrinsics.f("it", pair);
        // The second element is cast to CharSequence, so it must be one; for example ("q", "  ")
        // yields true and ("q", "x") yields false.
        return StringsKt.isBlank((CharSequence) pair.getSecond());
    }
}
