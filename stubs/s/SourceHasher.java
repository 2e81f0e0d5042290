// Stands for R8's enum unboxing utility under another name: values() and ordinal() of ordinals starting at 1.
package s;

public final class SourceHasher {
    private SourceHasher() {
    }

    public static int[] values(int count) {
        return g_2.c(count);
    }

    public static int ordinal(int value) {
        return g_2.b(value);
    }
}
