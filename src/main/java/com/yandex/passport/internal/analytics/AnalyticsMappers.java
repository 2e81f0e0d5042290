/*
 * Pure lookups between integer codes and names for parameter types, result codes, card types and
 * platforms, with two parsers that turn names back into codes, plus two small arithmetic helpers.
 * parseCardType undoes cardTypeName for codes 1 to 3.
 */
package com.yandex.passport.internal.analytics;

public final class AnalyticsMappers {
    /**
     * Accepts 1 to 3; any other code throws NullPointerException via throw null.
     */
    public static String parameterTypeName(int type) {
        if (type == 1) {
            return "string";
        }
        if (type == 2) {
            return "float";
        }
        if (type == 3) {
            return "integer";
        }
        throw null;
    }

    /**
     * Shifts value by origin, scales it, then adds offset: (5, 1, 2, 3) gives (5-1)*2+3 = 11.
     */
    public static float scaleAndOffset(float value, float origin, float scale, float offset) {
        return (value - origin) * scale + offset;
    }

    /**
     * Adds attempt to whatever util.EnumOrdinals.ordinal returns for size, then multiplies by
     * threshold; if that ordinal were 2, attempt 1 and threshold 4 give 12. Int arithmetic wraps
     * on overflow.
     */
    public static int computeSlot(int size, int attempt, int threshold) {
        return (util.EnumOrdinals.ordinal(size) + attempt) * threshold;
    }

    public static String resultCodeName(int code) {
        if (code == 1) {
            return "noCurrentAccount";
        }
        if (code == 2) {
            return "noMasterToken";
        }
        if (code == 3) {
            return "ok";
        }
        throw null;
    }

    public static String cardTypeName(int type) {
        if (type == 1) {
            return "YANDEX_BANK_PLUS_CARD";
        }
        if (type == 2) {
            return "YANDEX_BANK_PRO_CARD";
        }
        if (type == 3) {
            return "YANDEX_BANK_CREDIT_LIMIT_CARD";
        }
        throw null;
    }

    /**
     * Codes other than 1 and 2 give the string "null", not a null reference.
     */
    public static String platformName(int platform) {
        return platform == 1 ? "android" : platform == 2 ? "ios" : "null";
    }

    /**
     * Exact, case-sensitive match: "MANUAL" gives 1, "INFERENCE" gives 2, and "manual" throws
     * IllegalArgumentException; null throws NullPointerException first.
     */
    public static int parseMappingMethod(String str) {
        if (str == null) {
            throw new NullPointerException("Name is null");
        }
        if (str.equals("MANUAL")) {
            return 1;
        }
        if (str.equals("INFERENCE")) {
            return 2;
        }
        throw new IllegalArgumentException("No enum constant com.facebook.appevents.codeless.internal.EventBinding.MappingMethod." + str);
    }

    public static int parseCardType(String str) {
        if (str == null) {
            throw new NullPointerException("Name is null");
        }
        if (str.equals("YANDEX_BANK_PLUS_CARD")) {
            return 1;
        }
        if (str.equals("YANDEX_BANK_PRO_CARD")) {
            return 2;
        }
        if (str.equals("YANDEX_BANK_CREDIT_LIMIT_CARD")) {
            return 3;
        }
        throw new IllegalArgumentException("No enum constant com.yandex.xplat.payment.sdk.YaBankCardType." + str);
    }
}
