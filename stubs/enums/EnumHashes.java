// Stands for R8's enum unboxing helper: the hash of an enum kept as its ordinal starting at 1 (0 is null).
package enums;

public final class EnumHashes {
    private EnumHashes() {
    }

    public static int hash(int value) {
        return value;
    }
}
