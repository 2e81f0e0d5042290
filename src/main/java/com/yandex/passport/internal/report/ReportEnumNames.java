/*
 * Static lookups that turn small 1-based codes into report strings, and one that parses back. Code
 * 0 throws NullPointerException through throw null. Out-of-range codes throw either
 * NullPointerException or NoWhenBranchMatchedException, depending on the method.
 */
package com.yandex.passport.internal.report;

import kotlin.NoWhenBranchMatchedException;

public final class ReportEnumNames {
    /**
     * Codes 1, 2 and 3 map to the three bouncer-state parameter names, which DirectionReportParam
     * uses as its name.
     */
    public static String getBouncerStateName(int i) {
        if (i == 1) {
            return "bouncer_state";
        }
        if (i == 2) {
            return "bouncer_state_original";
        }
        if (i == 3) {
            return "bouncer_state_new";
        }
        throw null;
    }

    public static final String getEventTypeConstant(int i) {
        if (i == 0) {
            throw null;
        }
        // Shifts to a 0-based ordinal: code 1 gives the first constant and 2 the second. Any other
        // nonzero code, including negatives, throws NoWhenBranchMatchedException.
        int ordinal = i - 1;
        if (ordinal == 0) {
            return "MTML_INTEGRITY_DETECT";
        }
        if (ordinal == 1) {
            return "MTML_APP_EVENT_PRED";
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Same numbering as getEventTypeConstant, returning the lowercase report names instead.
     */
    public static final String getEventTypeName(int i) {
        if (i == 0) {
            throw null;
        }
        int ordinal = i - 1;
        if (ordinal == 0) {
            return "integrity_detect";
        }
        if (ordinal == 1) {
            return "app_event_pred";
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Codes 1 and 2 give the two upper-case target-app constants. getTargetAppName returns the
     * lowercase forms for the same codes.
     */
    public static String getTargetAppConstant(int i) {
        if (i == 1) {
            return "FACEBOOK";
        }
        if (i == 2) {
            return "INSTAGRAM";
        }
        throw null;
    }

    public static String getTargetAppName(int i) {
        if (i == 1) {
            return "facebook";
        }
        if (i == 2) {
            return "instagram";
        }
        throw null;
    }

    /**
     * Inverse of getTargetAppConstant: the first constant parses to 1 and the second to 2. Null
     * throws with "Name is null", and any other string, including a different letter case, throws
     * IllegalArgumentException.
     */
    public static int parseTargetApp(String str) {
        if (str == null) {
            throw new NullPointerException("Name is null");
        }
        if (str.equals("FACEBOOK")) {
            return 1;
        }
        if (!str.equals("INSTAGRAM")) {
            throw new IllegalArgumentException("No enum constant com.facebook.login.LoginTargetApp.".concat(str));
        }
        return 2;
    }
}
