/*
 * Checked exception type that also provides one shared instance, INSTANCE.
 */
package crypto;

public final class CryptoException extends Exception {
    public static final CryptoException INSTANCE = new CryptoException();
}
