/*
 * Applies challenger state changes to an SbpChallengerActivity: Finished closes it, Idle hides
 * loading, and Processing shows loading.
 */
package com.yandex.passport.internal.ui.authsdk;

import com.yandex.payment.sdk.ui.challenger.SbpChallengerActivity;

import sbpstate.ChallengerState;

public final class FragmentStateObserver implements androidx.lifecycle.Observer {
    /**
     * Only 4 has a branch; with any other value onChanged does nothing.
     */
    public final int kind;
    public final Object target;

    /**
     * The target must be an SbpChallengerActivity whenever kind is 4, since that branch casts it
     * without checking.
     */
    public FragmentStateObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 4:
                SbpChallengerActivity sbpChallengerActivity = (SbpChallengerActivity) this.target;
                ChallengerState challengerState = (ChallengerState) obj;
                int challengerMarker = SbpChallengerActivity.companionMarker;
                ii.l_2.f("this$0", sbpChallengerActivity);
                if (ii.l_2.a(challengerState, ChallengerState.Finished.INSTANCE)) {
                    sbpChallengerActivity.finish();
                } else if (ii.l_2.a(challengerState, ChallengerState.Idle.INSTANCE)) {
                    sbpChallengerActivity.showLoading(false);
                } else if (ii.l_2.a(challengerState, ChallengerState.Processing.INSTANCE)) {
                    sbpChallengerActivity.showLoading(true);
                }
                return;
        }
    }
}
