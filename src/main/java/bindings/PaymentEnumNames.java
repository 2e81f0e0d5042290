/*
 * Maps small integer codes to their string names for activity types and payment results.
 */
package bindings;

public final class PaymentEnumNames {
    // 1 and 2 are the only known activity types; anything else fails.
    public static String activityTypeName(int i) {
        if (i == 1) {
            return "MOBILE_APP_INSTALL";
        }
        if (i != 2) {
            throw null;
        }
        return "CUSTOM_APP_EVENTS";
    }

    /**
     * Codes 1 to 4 map to success, failed, canceled and dismissed; any other code returns the
     * four-letter string null, not a null reference.
     */
    public static String resultName(int i) {
        if (i == 1) {
            return "success";
        }
        if (i == 2) {
            return "failed";
        }
        if (i == 3) {
            return "canceled";
        }
        if (i == 4) {
            return "dismissed";
        }
        return "null";
    }
}
