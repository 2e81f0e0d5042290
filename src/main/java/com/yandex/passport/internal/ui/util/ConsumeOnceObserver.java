/*
 * Wraps a ResultCallback so it runs only while the ValueLiveData's pending flag is set, which that
 * class does for each non-null value it stores.
 */
package com.yandex.passport.internal.ui.util;

import androidx.lifecycle.v_2;

public final class ConsumeOnceObserver implements v_2 {

    public final ValueLiveData liveData;
    public final ResultCallback observer;

    public ConsumeOnceObserver(ValueLiveData liveData, ResultCallback observer) {
        this.liveData = liveData;
        this.observer = observer;
    }

    @Override
    public final void a(Object value) {
        // compareAndSet clears the flag as it reads it, so a repeat delivery of the same value, or
        // a second observer, finds it false and is skipped.
        if (this.liveData.pending.compareAndSet(true, false)) {
            value.getClass();
            this.observer.a(value);
        }
    }
}
