/*
 * A result type: a_2 and d_2 are stateless singletons meant to be compared by identity, while b_2
 * carries the error.
 */
package com.yandex.passport.api;

/**
 * What the logout screen ended with: cancelled, failed with an exception, or logged out.
 */
public interface c0_2 {
    final class a_2 implements c0_2 {
        public static final a_2 INSTANCE = new a_2();
    }

    final class b_2 implements c0_2 {
        /**
         * When PassportLogoutContract.c() builds this, the value is never null.
         */
        public final Throwable throwable;

        public b_2(Throwable throwable) {
            this.throwable = throwable;
        }
    }

    final class d_2 implements c0_2 {
        public static final d_2 INSTANCE = new d_2();
    }
}
