/*
 * Static helpers for splitting, slicing, padding, number parsing and null checks; none of them
 * keeps state.
 */
package app.async;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

/**
 * Small string, number and null helpers of the promise toolkit.
 */
public final class TimeUtils {
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void ensureNotNull(Object value) {
        checkNotNull(value);
    }

    public static List<String> split(String text, String separator) {
        // The separator is quoted, so it matches literally, and limit -1 keeps trailing empties:
        // split("a,b,", ",") gives [a, b, ]. The list is a mutable copy.
        return new ArrayList<>(Arrays.asList(text.split(java.util.regex.Pattern.quote(separator), -1)));
    }

    /**
     * Like JavaScript's slice: negative positions count from the end; a null end means the end.
     */
    public static String slice(String text, int start, Integer end) {
        int length = text.length();
        // Example: slice("abcdef", -2, null) gives from 4 and stop 6, so "ef"; a start past the
        // stop, as in ("abc", 2, 1), gives an empty string.
        int from = start < 0 ? Math.max(length + start, 0) : Math.min(start, length);
        int stop = end == null ? length : end < 0 ? Math.max(length + end, 0) : Math.min(end, length);
        return from < stop ? text.substring(from, stop) : "";
    }

    /**
     * Pads with '*' at the start up to length, e.g. ("1234", 8) gives "****1234".
     */
    public static String padStart(String text, int length) {
        StringBuilder sb = new StringBuilder();
        // A text already at or over length comes back unchanged.
        for (int i = text.length(); i < length; i++) {
            sb.append('*');
        }
        return sb.append(text).toString();
    }

    public static long toLong(int value) {
        return value;
    }

    public static long delay(long millis) {
        return millis;
    }

    public static Integer parseIntOrNull(String text) {
        try {
            // A null or non-numeric text, or one with spaces, makes valueOf throw
            // NumberFormatException, so the result is null.
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Integer parseInt(String text) {
        return parseIntOrNull(text);
    }

    public static String nonBlankOrNull(String text) {
        // Whitespace-only text counts as blank.
        return text == null || text.trim().isEmpty() ? null : text;
    }

    public static void logError(ExceptionEvent error) {
        // Only the message is logged at warning level; the stack trace is not.
        Logger.getLogger("app.async").warning(error.getMessage());
    }
}
