/*
 * Walks the mask with one index and the digits with another; any character, not only a digit,
 * fills a '#'.
 */
package text;

/**
 * Lays digits out over a mask: each '#' takes the next digit, any other mask character stands as
 * it is between digits.
 */
public final class Masks {

    public static String format(String digits, String mask) {
        StringBuilder out = new StringBuilder();
        int next = 0;
        // Stops as soon as the digits run out, so literals after the last digit are dropped:
        // "12345" over "###-##-##" gives "123-45".
        for (int i = 0; i < mask.length() && next < digits.length(); i++) {
            char c = mask.charAt(i);
            if (c == '#') {
                out.append(digits.charAt(next++));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
