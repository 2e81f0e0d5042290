/*
 * Maps small integer codes starting at 1 to strings for mailing unsubscribe status, pin code
 * types, validation, registration and result states. It also parses a status name back to its
 * code. The status and pin code lookups throw on unknown codes, while the three state lookups
 * return the text "null".
 */
package com.yandex.passport.api;

public final class StatusMapper {
    /**
     * Returns i2 unless i2 is 1, in which case i is returned; for example (2,1) gives 2, (1,1)
     * gives 1 and (3,4) gives 4.
     */
    public static final int pickOther(int i, int i2) {
        return (i == 1 || i2 != 1) ? i2 : i;
    }

    public static String showedStatusKey(int i) {
        if (i == 1) {
            return "not_showed";
        }
        if (i == 2) {
            return "showed_checked";
        }
        if (i == 3) {
            return "showed_unchecked";
        }
        // throw null raises a NullPointerException for any code outside 1 to 3.
        throw null;
    }

    /**
     * Code 1 gives a null reference, 2 gives "true" and 3 gives "false"; any other code throws a
     * NullPointerException.
     */
    public static String checkedValue(int i) {
        if (i == 1) {
            return null;
        }
        if (i == 2) {
            return "true";
        }
        if (i != 3) {
            throw null;
        }
        return "false";
    }

    public static String pinCodeType(int i) {
        switch (i) {
            case 1:
                return "yango_pay_pin_code";
            case 2:
                return "disk_pin_code";
            case 3:
                return "mail_pin_code";
            case 4:
                return "direct_pin_code";
            case 5:
                return "invest_pin_code";
            case 6:
                return "bank_pin_code";
            case 7:
                return "bank_pin_code_v2";
            case 8:
                return "generic_imap_settings";
            case 9:
                return "mailish_social_code";
            default:
                // Only codes 1 to 9 map to a type string; any other code raises a
                // NullPointerException.
                throw null;
        }
    }

    public static String showedStatusName(int i) {
        if (i == 1) {
            return "NOT_SHOWED";
        }
        if (i == 2) {
            return "SHOWED_CHECKED";
        }
        if (i == 3) {
            return "SHOWED_UNCHECKED";
        }
        throw null;
    }

    public static String validationState(int i) {
        if (i == 1) {
            return "INDETERMINATE";
        }
        if (i == 2) {
            return "PROGRESS";
        }
        if (i == 3) {
            return "VALID";
        }
        if (i == 4) {
            return "INVALID";
        }
        // Unknown codes give the four-letter text "null", not a null reference.
        return "null";
    }

    public static String registrationState(int i) {
        if (i == 1) {
            return "ATTEMPT_MIGRATION";
        }
        if (i == 2) {
            return "NOT_GENERATED";
        }
        if (i == 3) {
            return "UNREGISTERED";
        }
        if (i == 4) {
            return "REGISTERED";
        }
        if (i == 5) {
            return "REGISTER_ERROR";
        }
        return "null";
    }

    public static String resultCode(int i) {
        if (i == 1) {
            return "OK";
        }
        if (i == 2) {
            return "BAD_CONFIG";
        }
        if (i == 3) {
            return "AUTH_ERROR";
        }
        return "null";
    }

    /**
     * Inverse of showedStatusName: for example "SHOWED_CHECKED" returns 2. Matching is exact and
     * case-sensitive; null throws NullPointerException and any other text throws
     * IllegalArgumentException.
     */
    public static int parseUnsubscribeStatus(String str) {
        if (str == null) {
            throw new NullPointerException("Name is null");
        }
        if (str.equals("NOT_SHOWED")) {
            return 1;
        }
        if (str.equals("SHOWED_CHECKED")) {
            return 2;
        }
        if (str.equals("SHOWED_UNCHECKED")) {
            return 3;
        }
        throw new IllegalArgumentException("No enum constant " + "com.yandex.passport.internal.ui.zentavio.UnsubscribeMailingStatus." + str);
    }
}
