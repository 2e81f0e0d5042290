/*
 * Report parameter named "challenge_state" whose value is the name ChallengeState.toName gives for
 * the state code; it is always visible.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.ui.bouncer.model.ChallengeState;

/**
 * The bouncer's challenge state (a ChallengeState code) reported by its name.
 */
public final class ChallengeReportParameter implements ReportParameter {
    public final String name;

    public final String value;

    public ChallengeReportParameter(int challengeState) {
        this.name = "challenge_state";
        // The conversion happens once, in the constructor, so the parameter holds only text
        // afterwards.
        this.value = ChallengeState.toName(challengeState);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }
}
