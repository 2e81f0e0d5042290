/*
 * Dismisses a screen a fixed time after its creation. It registers itself on the activity's
 * lifecycle; each resume posts the dismiss callback on the main thread for the time remaining, and
 * each pause cancels it.
 */
package com.yandex.passport.internal.ui.autologin;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function0;

public class DismissHelper implements LifecycleObserver {
    public final long createTime;
    public final long durationMs;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable dismissTask = new Runnable() {
        @Override
        public final void run() {
            DismissHelper.this.onDismiss.invoke();
        }
    };
    public final Function0 onDismiss;

    public DismissHelper(AppCompatActivity activity, Bundle bundle, Function0 callback, long duration) {
        this.onDismiss = callback;
        this.durationMs = duration;
        if (bundle == null) {
            this.createTime = SystemClock.elapsedRealtime();
        } else {
            // A restored bundle carries the first creation time under create_time, so recreating
            // the activity does not restart the countdown; without that key the current time is
            // used.
            this.createTime = bundle.getLong("create_time", SystemClock.elapsedRealtime());
        }
        activity.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        this.handler.removeCallbacks(this.dismissTask);
    }

    // Schedules the dismiss for whatever is left of the duration since creation.
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Time spent paused still counts, because elapsedRealtime keeps running. Example: duration
        // 5000 ms, created at 1000 and resumed at 3000 gives 3000 ms; a negative result is treated
        // by the Handler as zero delay, so the dismiss runs at once.
        long remainingMs = this.durationMs - (SystemClock.elapsedRealtime() - this.createTime);
        this.handler.postDelayed(this.dismissTask, remainingMs);
    }
}
