/*
 * One tick of the resend countdown, run on the controller's handler: it either ends the countdown
 * or shows the seconds left and schedules the next tick.
 */
package com.yandex.passport.internal.ui.util;

import android.widget.Button;

public final class ResendCountdownTask implements Runnable {

    public final ResendButtonController controller;

    public ResendCountdownTask(ResendButtonController resendButtonController) {
        this.controller = resendButtonController;
    }

    @Override
    public final void run() {
        long currentTime = System.currentTimeMillis();
        ResendButtonController controller = this.controller;
        long deadline = controller.deadline;
        // Once the deadline is reached the resend label returns, the button becomes clickable and
        // no further tick is posted, which ends the loop.
        if (deadline <= currentTime) {
            Button button = controller.button;
            button.setText(button.getContext().getString(controller.resendTextRes));
            controller.button.setClickable(true);
            return;
        }
        long timeDiff = deadline - currentTime;
        // Seconds are truncated: 4500 ms left shows 4, later ticks show 3, 2, 1 and 0, and the
        // tick after 0 finds the deadline passed.
        String s = String.valueOf(timeDiff / 1000);
        Button button = controller.button;
        String string = button.getContext().getString(controller.resendPlaceholderRes, s);
        controller.button.setText(string);
        controller.handler.postDelayed(this, 1000L);
        controller.button.setClickable(false);
    }
}
