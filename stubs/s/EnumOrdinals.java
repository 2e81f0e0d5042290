// Stands for R8's enum unboxing utility under another name: ordinal() of ordinals starting at 1.
package s;

public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinal(int value) {
        return g_2.b(value);
    }
}
