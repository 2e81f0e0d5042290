// Stands for the Kotlin compiler's values() of an enum that R8 turned into int ordinals 1..n.
package enums;

public final class EnumValues {
    private EnumValues() {
    }

    public static int[] create(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
