package com.yandex.passport.internal.ui.authsdk;

import android.view.View;

import com.yandex.payment.sdk.ui.challenger.SbpChallengerActivity;

import jvminternal.RuntimeChecks;

/**
 * Dispatches one shared click handler over several screens; type picks the branch and target must
 * be the matching object, or the cast in that branch throws ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * type 7 is the SBP challenger's branch; the other screens' types stand in
     * ScreensActionClickListener.
     */
    public ActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Each branch casts target to its own type, so a listener built with a mismatched pair
        // fails only when clicked, not when created.
        switch (type) {
            case 7: {
                SbpChallengerActivity sbpChallengerActivity = (SbpChallengerActivity) target;
                int marker = SbpChallengerActivity.MARKER;
                RuntimeChecks.checkParameterNotNull("this$0", sbpChallengerActivity);
                sbpChallengerActivity.getViewModel().cancel();
                return;
            }
        }
    }
}
