/*
 * The message shows a version operand's text, or any other operand's kind, for example "Invalid
 * version: Int".
 */
package expressions;

public final class InvalidVersionException extends RuntimeException {
    public InvalidVersionException(ExpressionValue value) {
        super("Invalid version: " + (value instanceof VersionValue ? ((VersionValue) value).version.value : value.type));
    }
}
