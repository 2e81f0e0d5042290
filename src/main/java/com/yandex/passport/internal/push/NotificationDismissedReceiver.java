/*
 * Hands each dismissal broadcast to one shared background thread. goAsync keeps the broadcast
 * alive after onReceive returns, so the work can finish later.
 */
package com.yandex.passport.internal.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.runnables.BoundRunnable;

/**
 * Receives the broadcast of a dismissed web-scenario notification and reports the dismissal off
 * the main thread.
 */
public final class NotificationDismissedReceiver extends BroadcastReceiver {
    public static final int index = 4;
    /**
     * One static worker serves every receiver instance, so dismissals run one at a time in arrival
     * order.
     */
    public static final Executor executor = Executors.newSingleThreadExecutor();

    @Override
    public final void onReceive(Context context, Intent intent) {
        executor.execute(new BoundRunnable(index, intent, goAsync()));
    }
}
