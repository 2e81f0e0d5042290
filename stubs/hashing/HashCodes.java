// Stands for the Kotlin compiler's data-class hashCode step (hash + value.hashCode()) * multiplier.
package hashing;

public final class HashCodes {
    private HashCodes() {
    }

    public static int combine(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
