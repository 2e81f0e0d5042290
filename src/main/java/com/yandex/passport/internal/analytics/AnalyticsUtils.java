/*
 * Static helpers for analytics: three mappers turn small integer codes into fixed event names,
 * parseActionType turns a name back into a code, and the rest create empty parameter maps or a
 * string builder. Each mapper accepts only the listed codes and reaches `throw null` for any
 * other, which raises a NullPointerException.
 */
package com.yandex.passport.internal.analytics;

public final class AnalyticsUtils {
    /**
     * Maps 1, 2 and 3 to the three permission names; 0, negatives and anything above 3 throw
     * NullPointerException.
     */
    public static String permissionName(int i) {
        if (i == 1) {
            return "notifications";
        }
        if (i == 2) {
            return "deviceLocation";
        }
        if (i != 3) {
            throw null;
        }
        return "locationAccess";
    }

    /**
     * Only 1 and 2 are valid; any other value throws NullPointerException.
     */
    public static String phonishTypeName(int i) {
        if (i == 1) {
            return "phonish";
        }
        if (i != 2) {
            throw null;
        }
        return "neophonish";
    }

    /**
     * Only 1 and 2 are valid; any other value throws NullPointerException.
     */
    public static String challengeTypeName(int i) {
        if (i == 1) {
            return "form_3ds";
        }
        if (i != 2) {
            throw null;
        }
        return "credit";
    }

    /**
     * Builds the object identifier and returns its interned instance.
     */
    public static org.bouncycastle.asn1.ASN1ObjectIdentifier createParser(String str) {
        return new org.bouncycastle.asn1.ASN1ObjectIdentifier(str).intern();
    }

    /**
     * Returns the builder, not a String, so callers can keep appending; a null argument is
     * appended as the text "null".
     */
    public static StringBuilder appendStrings(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    public static androidx.collection.ArrayMap<String, String> newParams(EventReporter2 eventReporter2) {
        // Calling getClass() makes a null reporter fail with NullPointerException before the map
        // is created.
        eventReporter2.getClass();
        return new androidx.collection.ArrayMap<>();
    }

    /**
     * "CLICK" gives 1, "SELECTED" 2 and "TEXT_CHANGED" 3; matching is case-sensitive, so "click"
     * throws IllegalArgumentException.
     */
    public static int parseActionType(String str) {
        if (str == null) {
            throw new NullPointerException("Name is null");
        }
        if (str.equals("CLICK")) {
            return 1;
        }
        if (str.equals("SELECTED")) {
            return 2;
        }
        if (!str.equals("TEXT_CHANGED")) {
            throw new IllegalArgumentException("No enum constant com.facebook.appevents.codeless.internal.EventBinding.ActionType."
                    .concat(str));
        }
        return 3;
    }

    /** The parameters of an event that carries none of its own. */
    public static androidx.collection.ArrayMap<String, String> createParams(EventReporter2 eventReporter) {
        // Unlike newParams, the reporter is never touched, so null is accepted.
        return new androidx.collection.ArrayMap<>();
    }
}
