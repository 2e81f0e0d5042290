/*
 * Static helpers that throw on null and turn text into a Long.
 */
package async;

/**
 * Checks on values that must be there.
 */
public final class Values {
    private Values() {
    }

    public static void checkPresent(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /**
     * The number a text holds, or null when it holds none.
     */
    public static Long parseOrNull(String text) {
        // Long.valueOf throws NumberFormatException for null, " 12" and out-of-range text such as
        // "9223372036854775808", so each of these gives null; "-5" gives -5.
        try {
            return Long.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
