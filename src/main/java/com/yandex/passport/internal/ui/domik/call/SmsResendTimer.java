/*
 * Holds the state of the 30-second resend countdown: context for strings, callbacks, the start
 * time and a main-looper handler. The constructor runs the first tick immediately, and
 * SmsResendTicker then reschedules itself through handler.
 */
package com.yandex.passport.internal.ui.domik.call;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.concurrent.TimeUnit;

import uh.u_2;

public final class SmsResendTimer {
    @Deprecated
    public static final long RESEND_INTERVAL_MS = TimeUnit.SECONDS.toMillis(30);
    public final Context context;
    public final Handler handler;
    public final Function0<kotlin.Unit> onFinished;
    public final Function2<String, Boolean, kotlin.Unit> onTick;
    public final long startElapsedMs;
    public final SmsResendTicker ticker;

    public SmsResendTimer(Context context, Function2<String, Boolean, kotlin.Unit> onTick, long startElapsedMs, Function0<kotlin.Unit> onFinished) {
        this.context = context;
        this.onTick = onTick;
        this.startElapsedMs = startElapsedMs;
        this.onFinished = onFinished;
        // Re-posted ticks run on the main thread, so onTick can update views.
        this.handler = new Handler(Looper.getMainLooper());
        this.ticker = new SmsResendTicker(this);
        // Runs last because the tick reads context, onTick, startElapsedMs and handler. This first
        // tick runs on the constructing thread.
        this.ticker.run();
    }
}
