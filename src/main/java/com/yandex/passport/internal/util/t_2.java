/*
 * b takes no arguments, returns at once and changes no state; nothing creates instances of the
 * class.
 */
package com.yandex.passport.internal.util;

/**
 * Setup the account process runs on API 28 and above. Nothing in the tree shows what it does, so
 * it does nothing.
 */
public final class t_2 {
    private t_2() {
    }

    public static void b() {
    }
}
