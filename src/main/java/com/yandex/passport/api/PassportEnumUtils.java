/*
 * Converts between small integer codes and names for two code sets: login actions, coded 1 to 15,
 * and personal-info modes, coded 1 to 4. It also maps codes 1 to 4 to bracket characters and
 * rejects code 0 as null. Each to...Name method and its parse... counterpart use the same order,
 * so parsing a returned name gives back the original code. Unmatched codes end in throw null,
 * which raises NullPointerException, except in toLoginActionNameOrNull.
 */
package com.yandex.passport.api;

public final class PassportEnumUtils {
    /**
     * Passes 15, the number of login-action codes handled below; the array's contents come from
     * EnumValues.create.
     */
    public static int[] _values() {
        return enums.EnumValues.create(15);
    }

    /**
     * Odd codes 1 and 3 give '{' and even codes 2 and 4 give '['; any other code, 0 included,
     * raises NullPointerException.
     */
    public static char getOpeningBracket(int i) {
        if (i == 1) {
            return '{';
        }
        if (i == 2) {
            return '[';
        }
        if (i == 3) {
            return '{';
        }
        if (i == 4) {
            return '[';
        }
        throw null;
    }

    /**
     * Pairs with getOpeningBracket, so the same code yields the matching closer; for example, 2
     * gives '[' there and ']' here.
     */
    public static char getClosingBracket(int i) {
        if (i == 1) {
            return '}';
        }
        if (i == 2) {
            return ']';
        }
        if (i == 3) {
            return '}';
        }
        if (i == 4) {
            return ']';
        }
        throw null;
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    // Ordinal 0 stands for a null enum value
    public static void checkNotNull(String str, int i) {
        ii.l_2.f("name", str);
        if (i == 0) {
            throw new NullPointerException(strings.StringConcat.concat("Argument '", str, "' cannot be null"));
        }
    }

    /**
     * Code 13 gives "SMS" and parseLoginAction("SMS") gives 13 back; codes outside 1 to 15 raise
     * NullPointerException.
     */
    public static String toLoginActionName(int i) {
        if (i == 1) {
            return "CAROUSEL";
        }
        if (i == 2) {
            return "SOCIAL";
        }
        if (i == 3) {
            return "PASSWORD";
        }
        if (i == 4) {
            return "TOTP";
        }
        if (i == 5) {
            return "REGISTRATION";
        }
        if (i == 6) {
            return "PHONISH";
        }
        if (i == 7) {
            return "AUTOLOGIN";
        }
        if (i == 8) {
            return "EMPTY";
        }
        if (i == 9) {
            return "MAILISH_GIMAP";
        }
        if (i == 10) {
            return "MAGIC_LINK";
        }
        if (i == 11) {
            return "TRACK_ID";
        }
        if (i == 12) {
            return "QR_ON_TV";
        }
        if (i == 13) {
            return "SMS";
        }
        if (i == 14) {
            return "LOGIN_RESTORE";
        }
        if (i == 15) {
            return "REG_NEO_PHONISH";
        }
        throw null;
    }

    /**
     * Inverse of parsePersonalInfoMode, so 2 gives "SHOW_IF_NOT_AUTHORIZED"; any code outside 1 to
     * 4 raises NullPointerException.
     */
    public static String toPersonalInfoModeName(int i) {
        if (i == 1) {
            return "SHOW";
        }
        if (i == 2) {
            return "SHOW_IF_NOT_AUTHORIZED";
        }
        if (i == 3) {
            return "SHOW_IF_HAS_NO_EMAIL";
        }
        if (i == 4) {
            return "HIDE";
        }
        throw null;
    }

    /**
     * Uses the same table as toLoginActionName, but an unmatched code, 0 included, returns the
     * four-letter text "null" instead of throwing.
     */
    public static String toLoginActionNameOrNull(int i) {
        if (i == 1) {
            return "CAROUSEL";
        }
        if (i == 2) {
            return "SOCIAL";
        }
        if (i == 3) {
            return "PASSWORD";
        }
        if (i == 4) {
            return "TOTP";
        }
        if (i == 5) {
            return "REGISTRATION";
        }
        if (i == 6) {
            return "PHONISH";
        }
        if (i == 7) {
            return "AUTOLOGIN";
        }
        if (i == 8) {
            return "EMPTY";
        }
        if (i == 9) {
            return "MAILISH_GIMAP";
        }
        if (i == 10) {
            return "MAGIC_LINK";
        }
        if (i == 11) {
            return "TRACK_ID";
        }
        if (i == 12) {
            return "QR_ON_TV";
        }
        if (i == 13) {
            return "SMS";
        }
        if (i == 14) {
            return "LOGIN_RESTORE";
        }
        if (i == 15) {
            return "REG_NEO_PHONISH";
        }
        return "null";
    }

    /**
     * A null name fails before any comparison. Matching uses String.equals, so it is exact and
     * case-sensitive, and "sms" is rejected.
     */
    public static int parseLoginAction(String str) {
        if (str == null) {
            throw new NullPointerException("Name is null");
        }
        if (str.equals("CAROUSEL")) {
            return 1;
        }
        if (str.equals("SOCIAL")) {
            return 2;
        }
        if (str.equals("PASSWORD")) {
            return 3;
        }
        if (str.equals("TOTP")) {
            return 4;
        }
        if (str.equals("REGISTRATION")) {
            return 5;
        }
        if (str.equals("PHONISH")) {
            return 6;
        }
        if (str.equals("AUTOLOGIN")) {
            return 7;
        }
        if (str.equals("EMPTY")) {
            return 8;
        }
        if (str.equals("MAILISH_GIMAP")) {
            return 9;
        }
        if (str.equals("MAGIC_LINK")) {
            return 10;
        }
        if (str.equals("TRACK_ID")) {
            return 11;
        }
        if (str.equals("QR_ON_TV")) {
            return 12;
        }
        if (str.equals("SMS")) {
            return 13;
        }
        if (str.equals("LOGIN_RESTORE")) {
            return 14;
        }
        // The last constant is tested negated so that every unmatched name ends here; "FOO" gives
        // a message ending in ".FOO".
        if (!str.equals("REG_NEO_PHONISH")) {
            throw new IllegalArgumentException("No enum constant com.yandex.passport.api.PassportLoginAction.".concat(str));
        }
        return 15;
    }

    /**
     * Same scheme as parseLoginAction: null raises NullPointerException, "HIDE" gives 4 and any
     * unmatched name raises IllegalArgumentException.
     */
    public static int parsePersonalInfoMode(String str) {
        if (str == null) {
            throw new NullPointerException("Name is null");
        }
        if (str.equals("SHOW")) {
            return 1;
        }
        if (str.equals("SHOW_IF_NOT_AUTHORIZED")) {
            return 2;
        }
        if (str.equals("SHOW_IF_HAS_NO_EMAIL")) {
            return 3;
        }
        if (!str.equals("HIDE")) {
            throw new IllegalArgumentException("No enum constant com.yandex.payment.sdk.model.data.PersonalInfoMode.".concat(str));
        }
        return 4;
    }
}
