/*
 * Brings a LifecycleCallback up to the stage a LifecycleState has recorded, calling its stage
 * methods in order. Stages build on each other: stage 3, for example, calls e, then h, then f.
 */
package api.connection;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public final class LifecycleCallbackTask implements Runnable {
    public final LifecycleState state;
    public final LifecycleCallback callback;
    public final String tag;

    public LifecycleCallbackTask(LifecycleState state, LifecycleCallback callback, String tag) {
        this.state = state;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public final void run() {
        // Replays the lifecycle stages already reached onto the callback.
        LifecycleState state = this.state;
        int stage = state.stage;
        LifecycleCallback callback = this.callback;
        if (stage > 0) {
            // Saved state is looked up under tag, and the callback receives null when there is no
            // saved Bundle.
            Bundle saved = state.savedState;
            Object args;
            if (saved != null) {
                args = saved.getBundle(this.tag);
            } else {
                args = null;
            }

            callback.e((Bundle) args);
        }

        if (state.stage >= 2) {
            callback.h();
        }

        if (state.stage >= 3) {
            callback.f();
        }

        if (state.stage >= 4) {
            callback.i();
        }

        if (state.stage >= 5) {
            callback.getClass();
        }

        return;
    }
}
