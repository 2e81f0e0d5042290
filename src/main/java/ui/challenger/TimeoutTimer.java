/*
 * Five-second countdown with one-second ticks; when it finishes, it hides the activity's snack bar
 * and cancels and clears the activity's stored timer.
 */
package ui.challenger;

import android.os.CountDownTimer;

import com.yandex.payment.sdk.ui.challenger.SbpChallengerActivity;

import kotlin.Unit;

public final class TimeoutTimer extends CountDownTimer {
    public final SbpChallengerActivity activity;

    public TimeoutTimer(SbpChallengerActivity sbpChallengerActivity) {
        super(5000L, 1000L);
        this.activity = sbpChallengerActivity;
    }

    @Override
    public final void onFinish() {
        SbpChallengerActivity sbpChallengerActivity = this.activity;
        sbpChallengerActivity.setSnackBarVisible(false);
        CountDownTimer countDownTimer = sbpChallengerActivity.countDownTimer;
        // The stored timer may be this one, and the field is set to null only when there was a
        // timer to cancel.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            Unit unit = Unit.INSTANCE;
        } else {
            countDownTimer = null;
        }
        if (countDownTimer != null) {
            sbpChallengerActivity.countDownTimer = null;
        }
    }

    /**
     * Ticks are ignored; only the finish has an effect.
     */
    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
