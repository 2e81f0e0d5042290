/*
 * A u_2 subclass whose l picks between k and super.l by the calling thread, and whose observeWith
 * registers a handler that never sees null values.
 */
package com.yandex.passport.internal.ui.util;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.u_2;

import ii.l_2;

public final class MainThreadLiveData<T> extends u_2<T> {
    public static final int DEFAULT_STATE = MutableLiveValue.INITIAL_VERSION;
    // Sets the value at once on the main thread, posts it otherwise.
    @Override
    public final void l(T t) {
        if (l_2.a(Looper.myLooper(), Looper.getMainLooper())) {
            k(t);
        } else {
            super.l(t);
        }
    }

    public final void observeWith(LifecycleOwner owner, ResultCallback<T> handler) {
        l_2.f("owner", owner);
        // The lambda drops nulls before the handler, so handler.a is only ever called with a
        // value.
        e(owner, value -> {
            if (value != null) {
                handler.a(value);
            }
        });
    }
}
