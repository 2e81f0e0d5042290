/*
 * Replaces a Pair's second element with its string form and keeps the first element, using an
 * empty string when the second is null.
 */
package com.yandex.passport.sloth.url;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NullToEmptyMapper extends Lambda implements Function1 {
    public static final NullToEmptyMapper INSTANCE = new NullToEmptyMapper();

    public NullToEmptyMapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        Intrinsics.f("it", pair);
        Object obj2 = pair.getSecond();
        String str;
        // A second value of 42 becomes "42", and a null second value becomes ""; a toString that
        // returns null also gives "", so the result's second element is never null.
        if (obj2 == null || (str = obj2.toString()) == null) {
            str = "";
        }
        return new Pair<>(pair.getFirst(), str);
    }
}
