/*
 * A round trip through decimal strings: 3 encodes to "3" and decodes back to 3. decode throws
 * NumberFormatException for a non-numeric string.
 */
package codecs;

/**
 * Writes a payment method type, kept as its ordinal starting at 1, as a string and reads it back.
 */
public final class TypeCodec {
    public static String encode(int type) {
        return String.valueOf(type);
    }

    public static int decode(String value) {
        return Integer.parseInt(value);
    }
}
