/*
 * Passes the code straight to ChallengeState.toName, so the output is the same, including "null"
 * for an unknown code.
 */
package com.yandex.passport.internal.ui.bouncer.model;

/**
 * The name of a challenge state code for logs; the names are ChallengeState's.
 */
public final class ChallengeStateFormat {
    private ChallengeStateFormat() {
    }

    public static String toLogString(int state) {
        return ChallengeState.toName(state);
    }
}
