/*
 * Drives a resend button's label and clickability. start runs a countdown to deadline through
 * ResendCountdownTask, which posts itself again each second on a main-looper handler and
 * re-enables the button once time is up. cancel and refresh stop or restart that loop, and the
 * controller and the task share deadline, handler, button and the two string resources.
 */
package com.yandex.passport.internal.ui.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import com.yandex.passport.R;
import com.yandex.passport.internal.ui.authsdk.NavigationClickListener;
import com.yandex.passport.internal.ui.domik.common.ResendSmsCallback;

import ii.l_2;

import uh.u_2;

public final class ResendButtonController {
    public final Button button;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onResend;
    public final int resendTextRes;
    public final int resendPlaceholderRes;
    public long deadline;
    /**
     * While true, refresh posts the countdown instead of showing the plain resend label.
     */
    public boolean timerActive;
    /** Set by a click on the button, which also stops the countdown. */
    public boolean clicked;
    public final Handler handler;

    public final ResendCountdownTask countdownTask;

    public ResendButtonController(Button button, ResendSmsCallback onResend) {
        l_2.f("button", button);
        this.button = button;
        this.onResend = onResend;
        this.resendTextRes = R.string.passport_sms_resend_button;
        this.resendPlaceholderRes = R.string.passport_sms_resend_button_placeholder;
        this.handler = new Handler(Looper.getMainLooper());
        button.setOnClickListener(new NavigationClickListener(6, this));
        this.countdownTask = new ResendCountdownTask(this);
    }

    /** Counts down to the deadline (wall-clock ms) set before. */
    public final void start() {
        this.timerActive = true;
        refresh();
    }

    /**
     * Only stops later ticks; the label and clickable state stay as the last tick left them.
     */
    public final void cancel() {
        this.timerActive = false;
        this.handler.removeCallbacks(this.countdownTask);
    }

    public final void refresh() {
        if (!this.timerActive) {
            this.button.setText(this.resendTextRes);
        } else {
            // Removing before posting keeps a single countdown chain, so repeated start or refresh
            // calls never make the ticks come faster.
            this.handler.removeCallbacks(this.countdownTask);
            this.handler.post(this.countdownTask);
        }
    }
}
