/*
 * Static lookups that map small integer codes to fixed strings: privacy audiences, two auth URL
 * paths, 45 auth step names, audience enum names, QR auth types and hash algorithm names, with
 * parseAudience reversing audienceEnumName. It also returns a fixed coroutine main-dispatcher
 * factory iterator and provides a few string helpers. No state is shared, so calls can come in any
 * order. Unknown codes throw NullPointerException in some lookups and yield the text "null" in
 * others, so callers must know which kind they are using.
 */
package com.yandex.passport.internal.analytics;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class LinkModeNames {
    /**
     * Delegates to util.EnumOrdinals.values with a fixed count of 45; the result comes entirely
     * from that helper.
     */
    public static int[] buildValues() {
        return util.EnumOrdinals.values(45);
    }

    /**
     * Code 1 yields a null reference, unlike audienceEnumName, which yields "NONE" for the same
     * code. Codes 2 to 4 give lowercase audience names, and anything else throws
     * NullPointerException.
     */
    public static String privacyName(int audience) {
        if (audience == 1) {
            return null;
        }
        if (audience == 2) {
            return "only_me";
        }
        if (audience == 3) {
            return "friends";
        }
        if (audience == 4) {
            return "everyone";
        }
        throw null;
    }

    /**
     * Only 1 and 2 map to a path; other codes throw NullPointerException.
     */
    public static String authPath(int type) {
        if (type == 1) {
            return "/am/push/qrsecure";
        }
        if (type == 2) {
            return "/am/pssp/browser/account";
        }
        throw null;
    }

    /**
     * Codes from 1 to 45 map to step names, e.g. 8 gives "smscode" and 22 gives
     * "bind_phone.number". Codes outside that range, including 0, throw NullPointerException.
     */
    public static String authStepName(int magicNumber) {
        if (magicNumber == 1) {
            return "none";
        }
        if (magicNumber == 2) {
            return "identifier";
        }
        if (magicNumber == 3) {
            return "carousel";
        }
        if (magicNumber == 4) {
            return "password";
        }
        if (magicNumber == 5) {
            return "credentials";
        }
        if (magicNumber == 6) {
            return "account_not_found";
        }
        if (magicNumber == 7) {
            return "phone";
        }
        if (magicNumber == 8) {
            return "smscode";
        }
        if (magicNumber == 9) {
            return "call_confirm";
        }
        if (magicNumber == 10) {
            return "name";
        }
        if (magicNumber == 11) {
            return "captcha";
        }
        if (magicNumber == 12) {
            return "accountsuggest";
        }
        if (magicNumber == 13) {
            return "totp";
        }
        if (magicNumber == 14) {
            return "relogin";
        }
        if (magicNumber == 15) {
            return "social.reg.start";
        }
        if (magicNumber == 16) {
            return "social.reg.username";
        }
        if (magicNumber == 17) {
            return "social.reg.phone";
        }
        if (magicNumber == 18) {
            return "social.reg.smscode";
        }
        if (magicNumber == 19) {
            return "social.reg.credentials";
        }
        if (magicNumber == 20) {
            return "social.reg.choose_login";
        }
        if (magicNumber == 21) {
            return "social.reg.choose_password";
        }
        if (magicNumber == 22) {
            return "bind_phone.number";
        }
        if (magicNumber == 23) {
            return "bind_phone.sms";
        }
        if (magicNumber == 24) {
            return "external_action";
        }
        if (magicNumber == 25) {
            return "choose_login";
        }
        if (magicNumber == 26) {
            return "choose_password";
        }
        if (magicNumber == 27) {
            return "lite_account_intro";
        }
        if (magicNumber == 28) {
            return "lite_account_registration";
        }
        if (magicNumber == 29) {
            return "lite_account_message_sent";
        }
        if (magicNumber == 30) {
            return "lite_account_applink_landing";
        }
        if (magicNumber == 31) {
            return "lite_reg.phone";
        }
        if (magicNumber == 32) {
            return "lite_reg.smscode";
        }
        if (magicNumber == 33) {
            return "lite_reg.username";
        }
        if (magicNumber == 34) {
            return "lite_reg.password";
        }
        if (magicNumber == 35) {
            return "auth_by_sms_code";
        }
        if (magicNumber == 36) {
            return "neophonish_legal";
        }
        if (magicNumber == 37) {
            return "neophonish_auth_smscode";
        }
        if (magicNumber == 38) {
            return "turbo_auth";
        }
        if (magicNumber == 39) {
            return "social";
        }
        if (magicNumber == 40) {
            return "native_to_browser_auth";
        }
        if (magicNumber == 41) {
            return "webam";
        }
        if (magicNumber == 42) {
            return "auth_via_qr";
        }
        if (magicNumber == 43) {
            return "show_auth_code";
        }
        if (magicNumber == 44) {
            return "saml_sso_auth";
        }
        if (magicNumber == 45) {
            return "saml_sso_auth";
        }
        throw null;
    }

    /** The link mode is reported by its code: no names of the modes stand in the code. */
    public static String toName(int linkMode) {
        // String.valueOf gives the decimal digits, e.g. 12 becomes "12", and negatives keep their
        // minus sign.
        return String.valueOf(linkMode);
    }

    /**
     * Returns its argument unchanged for 1 and 2, so it acts only as a range check; other values
     * throw NullPointerException.
     */
    public static int toIntCode(int code) {
        if (code == 1) {
            return 1;
        }
        if (code == 2) {
            return 2;
        }
        throw null;
    }

    /**
     * Returns the builder itself rather than a String, so the caller can keep appending; ("item",
     * 3, "]") holds "item3]".
     */
    public static StringBuilder concatWithInt(String prefix, int startIndex, String suffix) {
        return new StringBuilder(prefix).append(startIndex).append(suffix);
    }

    // Statically resolved service lookup for the main dispatcher factory.
    public static Iterator loadServices() {
        // Builds a one-element iterator over AndroidDispatcherFactory, so callers see exactly one
        // main dispatcher factory. A Throwable from constructing it is rethrown as
        // ServiceConfigurationError, keeping the original message and cause; this is the same
        // error type that ServiceLoader iteration reports.
        try {
            return Arrays.asList(new kotlinx.coroutines.internal.MainDispatcherFactory[]{new kotlinx.coroutines.android.AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    /**
     * Inverse of parseAudience for codes 1 to 4; other codes throw NullPointerException rather
     * than returning a placeholder.
     */
    public static String audienceEnumName(int str) {
        if (str == 1) {
            return "NONE";
        }
        if (str == 2) {
            return "ONLY_ME";
        }
        if (str == 3) {
            return "FRIENDS";
        }
        if (str == 4) {
            return "EVERYONE";
        }
        throw null;
    }

    /**
     * Unknown codes give the string "null", not a null reference.
     */
    public static String qrAuthTypeName(int str) {
        return str == 1 ? "AUTH_QR" : str == 2 ? "AUTH_QR_WITHOUT_QR" : "null";
    }

    /**
     * Codes 1 to 7 give names from "NONE" up to "SHA512"; anything else, 0 included, gives the
     * string "null".
     */
    public static String hashAlgorithmName(int str) {
        if (str == 1) {
            return "NONE";
        }
        if (str == 2) {
            return "MD5";
        }
        if (str == 3) {
            return "SHA1";
        }
        if (str == 4) {
            return "SHA224";
        }
        if (str == 5) {
            return "SHA256";
        }
        if (str == 6) {
            return "SHA384";
        }
        if (str == 7) {
            return "SHA512";
        }
        return "null";
    }

    /**
     * Exact, case-sensitive match returning codes 1 to 4, which audienceEnumName turns back into
     * the same names. Null throws NullPointerException, and any other string, such as "everyone",
     * throws IllegalArgumentException.
     */
    public static int parseAudience(String str) {
        if (str == null) {
            throw new NullPointerException("Name is null");
        }
        if (str.equals("NONE")) {
            return 1;
        }
        if (str.equals("ONLY_ME")) {
            return 2;
        }
        if (str.equals("FRIENDS")) {
            return 3;
        }
        if (str.equals("EVERYONE")) {
            return 4;
        }
        throw new IllegalArgumentException("No enum constant com.facebook.login.DefaultAudience.".concat(str));
    }
}
