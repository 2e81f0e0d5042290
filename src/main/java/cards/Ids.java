/*
 * A static helper that turns card numbers into masked ids.
 */
package cards;

/**
 * Card ids that are safe to report.
 */
public final class Ids {
    private Ids() {
    }

    /**
     * The first six and last four digits, the rest masked; null for a number too short to mask.
     */
    public static String forCardNumber(String number) {
        // Non-digits are stripped first and null counts as empty. So "1234 5678 9012 3456" becomes
        // 16 digits and yields 123456******3456.
        String digits = number == null ? "" : number.replaceAll("\\D", "");
        if (digits.length() < 12) {
            return null;
        }
        StringBuilder id = new StringBuilder(digits.substring(0, 6));
        // Starting the loop at 10 adds one star for each digit beyond the ten that are kept, so a
        // 12-digit number gets two stars.
        for (int i = 10; i < digits.length(); i++) {
            id.append('*');
        }
        return id.append(digits.substring(digits.length() - 4)).toString();
    }
}
