// Stands for R8's enum unboxing utility: enum values kept as ordinals starting at 1 (0 is null).
package s;

public final class g_2 {
    private g_2() {
    }

    public static int b(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    public static int[] c(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
