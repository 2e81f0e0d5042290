/*
 * Turns small integer codes into fixed strings: UI action event names, a two-value version label
 * and payment method names, plus two string-joining helpers. The lookups are independent and keep
 * no state, so they may be called in any order. The event and version lookups reject unknown codes
 * with a NullPointerException, while the payment lookup returns the text "null" instead.
 */
package com.yandex.passport.internal.analytics;

public final class AnalyticsEventNames {
    /**
     * Codes 1 through 36 each map to one name, e.g. 10 gives "social.success" and 27 gives
     * "success_change_password". The if chain and the switch behave alike, so a new code can go in
     * either. Zero, negatives and anything above 36 reach throw null, which raises
     * NullPointerException.
     */
    public static String eventName(int argCount) {
        if (argCount == 1) {
            return "open";
        }
        if (argCount == 2) {
            return "close";
        }
        if (argCount == 3) {
            return "back";
        }
        if (argCount == 4) {
            return "next";
        }
        if (argCount == 5) {
            return "screen_success";
        }
        if (argCount == 6) {
            return "create_account";
        }
        if (argCount == 7) {
            return "forgot_login";
        }
        if (argCount == 8) {
            return "change_login";
        }
        if (argCount == 9) {
            return "social";
        }
        if (argCount == 10) {
            return "social.success";
        }
        if (argCount == 11) {
            return "choose_account";
        }
        if (argCount == 12) {
            return "add_account";
        }
        if (argCount == 13) {
            return "remove_account";
        }
        if (argCount == 14) {
            return "forgot_password";
        }
        if (argCount == 15) {
            return "send_again";
        }
        if (argCount == 16) {
            return "legal";
        }
        if (argCount == 17) {
            return "select_account";
        }
        if (argCount == 18) {
            return "confidential";
        }
        if (argCount == 19) {
            return "money_legal";
        }
        if (argCount == 20) {
            return "taxi_legal";
        }
        if (argCount == 21) {
            return "get_sms_from_retriever";
        }
        if (argCount == 22) {
            return "auth_success";
        }
        if (argCount == 23) {
            return "social_registration_skip";
        }
        if (argCount == 24) {
            return "external_action_auth";
        }
        if (argCount == 25) {
            return "external_action_auth_success";
        }
        if (argCount == 26) {
            return "external_action_auth_cancel";
        }
        switch (argCount) {
            case 27:
                return "success_change_password";
            case 28:
                return "cancel_change_password";
            case 29:
                return "smartlock_import_success";
            case 30:
                return "auth_magic_link_pressed";
            case 31:
                return "auth_by_sms_code_button_pressed";
            case 32:
                return "registration_magic_link_pressed";
            case 33:
                return "skip";
            case 34:
                return "portal_auth_click";
            case 35:
                return "use_sms_click";
            case 36:
                return "webam_sms_received";
            default:
                throw null;
        }
    }

    /**
     * Only 1 ("v1") and 2 ("v2") are accepted; any other value throws NullPointerException.
     */
    public static String versionName(int setter) {
        if (setter == 1) {
            return "v1";
        }
        if (setter == 2) {
            return "v2";
        }
        throw null;
    }

    /**
     * Puts the first argument before the second: concat("auth.", "open") gives "auth.open".
     */
    public static String concat(String suffix, String eventName) {
        return new StringBuilder(suffix).append(eventName).toString();
    }

    /**
     * The separator is appended after both strings, not between them: ("a", "b", '.') gives "ab.".
     */
    public static String concatWithSeparator(String prefix, String suffix, char separator) {
        return new StringBuilder(prefix).append(suffix).append(separator).toString();
    }

    /**
     * Unknown codes, 0 included, return the four-letter string "null" rather than a null
     * reference, so the result can be logged without a null check; e.g. 7 gives "CASH" and 11
     * gives "null".
     */
    public static String paymentMethodName(int method) {
        if (method == 1) {
            return "EXISTING_CARD";
        }
        if (method == 2) {
            return "NEW_CARD";
        }
        if (method == 3) {
            return "YANDEX_BANK";
        }
        if (method == 4) {
            return "SBP";
        }
        if (method == 5) {
            return "NEW_SBP_TOKEN";
        }
        if (method == 6) {
            return "SBP_TOKEN";
        }
        if (method == 7) {
            return "CASH";
        }
        if (method == 8) {
            return "APPLE_PAY";
        }
        if (method == 9) {
            return "GOOGLE_PAY";
        }
        if (method == 10) {
            return "TINKOFF_CREDIT";
        }
        return "null";
    }
}
