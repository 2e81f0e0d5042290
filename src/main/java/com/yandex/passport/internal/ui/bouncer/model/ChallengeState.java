/*
 * Holds the three challenge codes as int constants, and toName turns a code into its constant name
 * for logs.
 */
package com.yandex.passport.internal.ui.bouncer.model;

/**
 * Where the bouncer stands with the account challenge, kept in BouncerState as an int code:
 * not asked yet, asked and running, or passed.
 */
public final class ChallengeState {
    /**
     * Codes start at 1, so 0 matches none of them.
     */
    public static final int NOT_ASKED = 1;
    public static final int IN_PROGRESS = 2;
    public static final int PASSED = 3;

    private ChallengeState() {
    }

    public static String toName(int state) {
        switch (state) {
            case NOT_ASKED:
                return "NOT_ASKED";
            case IN_PROGRESS:
                return "IN_PROGRESS";
            case PASSED:
                return "PASSED";
            default:
                // Any code outside 1 to 3 yields the four-letter string "null", never a null
                // reference.
                return "null";
        }
    }
}
