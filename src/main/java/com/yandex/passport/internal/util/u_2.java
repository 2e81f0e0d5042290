/*
 * a_5 builds one Handler on the main looper at first access, so anything posted through it runs on
 * the main thread.
 */
package com.yandex.passport.internal.util;

import android.os.Handler;
import android.os.Looper;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The main-thread handler, made on first use. */
public final class u_2 {
    public static final Lazy<Handler> a_5 = LazyKt.lazy(() -> new Handler(Looper.getMainLooper()));

    private u_2() {
    }
}
