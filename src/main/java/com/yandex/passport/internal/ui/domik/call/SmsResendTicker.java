/*
 * Drives one countdown step of the SMS resend label. It computes the whole seconds left in the
 * timer's window and picks a countdown string or the plain resend string. It passes that text and
 * a still-ticking flag to onTick, then re-posts itself one second later only while time remains.
 */
package com.yandex.passport.internal.ui.domik.call;

import android.content.Context;
import android.os.SystemClock;

import com.yandex.passport.R;

import ii.l_2;

public final class SmsResendTicker implements Runnable {
    public final SmsResendTimer timer;

    public SmsResendTicker(SmsResendTimer smsResendTimer) {
        this.timer = smsResendTimer;
    }

    @Override
    public final void run() {
        String text;
        SmsResendTimer smsResendTimer = this.timer;
        smsResendTimer.getClass();
        // Integer division truncates, so with start 10,000 ms and now 25,500 ms the result is
        // (40,000 − 25,500) / 1000 = 14. From now 39,001 ms onward it is 0, and Math.max keeps
        // later times from going negative.
        int secondsLeft = Math.max(0, (int) ((smsResendTimer.startElapsedMs + SmsResendTimer.RESEND_INTERVAL_MS - SystemClock.elapsedRealtime()) / 1000));
        boolean ticking = false;
        if (secondsLeft > 0) {
            ticking = true;
        }
        Context context = smsResendTimer.context;
        if (secondsLeft > 0) {
            text = context.getString(R.string.passport_reg_use_sms_template, String.valueOf(secondsLeft));
            l_2.e("{\n            context.ge\u2026nds.toString())\n        }", text);
        } else {
            text = context.getString(R.string.passport_reg_use_sms);
            l_2.e("{\n            context.ge\u2026rt_reg_use_sms)\n        }", text);
        }
        // The last call carries false together with the plain resend text.
        smsResendTimer.onTick.invoke(text, Boolean.valueOf(ticking));
        if (ticking) {
            // Re-posting this same runnable forms the loop, which ends on the first tick that sees
            // 0 seconds.
            smsResendTimer.handler.postDelayed(this, 1000);
        }
    }
}
