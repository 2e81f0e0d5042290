// Stand-in for kotlin.reflect.KTypeProjection under its obfuscated name; a_2.a is Companion.invariant.
package oi;

import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

public final class j_2 {
    public static final int c = 0;

    private j_2() {
    }

    public static final class a_2 {
        private a_2() {
        }

        public static KTypeProjection a(KType type) {
            return KTypeProjection.Companion.invariant(type);
        }
    }
}
