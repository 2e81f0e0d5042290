/*
 * Converts between 1-based stored values and 0-based ordinals.
 */
package util;

/**
 * Enum values kept as ordinals starting at 1.
 */
public final class EnumOrdinals {

    /**
     * The ordinals 1 to count, in order.
     */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            // values(3) gives [1, 2, 3]. A count of 0 gives an empty array, and a negative count
            // throws NegativeArraySizeException.
            values[i] = i + 1;
        }
        return values;
    }

    /**
     * The 0-based ordinal of a value kept as its 1-based ordinal.
     */
    public static int ordinal(int value) {
        return value - 1;
    }
}
