/*
 * Holds one static entry point, a, which takes a context and does nothing with it; the private
 * constructor prevents instances.
 */
package com.yandex.passport.internal;

import android.content.Context;

/**
 * Per-process setup of the account module, called once the application context is known. Nothing
 * in the tree shows what it sets up, so it does nothing; the process names are
 * {@link InternalConfig#NAMES}.
 */
public final class t_2 {
    private t_2() {
    }

    public static void a(Context context) {
    }
}
