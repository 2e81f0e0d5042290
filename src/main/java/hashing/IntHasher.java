/*
 * Returns Integer.hashCode of the int, which is the value itself, so 42 hashes to 42.
 */
package hashing;

/**
 * Hash codes of primitive fields, as the boxed types give them.
 */
public final class IntHasher {
    public static int hash(int value) {
        return Integer.hashCode(value);
    }
}
