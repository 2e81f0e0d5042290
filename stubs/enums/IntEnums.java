// Stands for R8's enum unboxing helpers: enum values kept as ordinals starting at 1 (0 is null).
package enums;

public final class IntEnums {
    private IntEnums() {
    }

    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    public static int[] values(int count) {
        return EnumValues.create(count);
    }
}
