/*
 * Unchecked exception for encoding failures, optionally wrapping the ClassCastException behind
 * them.
 */
package encoding;

public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }

    public EncodingException(ClassCastException cause, String message) {
        super(message, cause);
    }
}
