package com.yandex.passport.internal.ui.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.u_2;

import com.yandex.passport.legacy.LegacyLogger;

import java.util.concurrent.atomic.AtomicBoolean;

// Delivers each non-null value to the observer only once.
public final class ValueLiveData<T> extends u_2<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void k(T value) {
        // Null is dropped, so it never raises the pending flag or reaches observers.
        if (value != null) {
            this.pending.set(true);
            super.k(value);
        }
    }

    @Override
    public final void l(T value) {
        // A value posted from a background thread takes the flag the same way.
        if (value != null) {
            this.pending.set(true);
            super.l(value);
        }
    }

    public final void observeOnce(LifecycleOwner lifecycleOwner, ResultCallback<T> resultCallback) {
        // Observers share one pending flag, so with several observers only the first to run
        // receives each value.
        if (hasActiveObservers()) {
            LegacyLogger.log("Multiple observers registered but only one will be notified of changes.");
        }
        e(lifecycleOwner, new ConsumeOnceObserver(this, resultCallback));
    }
}
