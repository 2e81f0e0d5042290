/*
 * Set of slab kinds. Empty and Placeholder carry no state, are used through their single instances
 * and compare by identity. Social carries an int provider and compares by that value.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

public interface SlabKind {

    public static final class Empty implements SlabKind {
        public static final Empty instance = new Empty();
    }

    public static final class Placeholder implements SlabKind {
        public static final Placeholder instance = new Placeholder();
    }

    public static final class Social implements SlabKind {
        public final int provider;

        public Social(int i) {
            androidx.fragment.app.o_2.c("provider", i);
            this.provider = i;
        }

        /**
         * Two Social values with the same provider, say 2 and 2, are equal. Because hashCode reads
         * only provider, they also hash alike. toString formats provider through ba.a_2.a.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Social)) {
                return false;
            }
            return this.provider == ((Social) obj).provider;
        }

        public final int hashCode() {
            return s.g_2.b(this.provider);
        }

        public final String toString() {
            return "Social(provider=" + ba.a_2.a(this.provider) + ")";
        }
    }
}
