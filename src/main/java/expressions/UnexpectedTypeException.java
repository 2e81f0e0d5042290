/*
 * The message gives the requested kind and the operand's actual kind, for example "Expected Int,
 * got Double".
 */
package expressions;

public final class UnexpectedTypeException extends RuntimeException {
    public UnexpectedTypeException(ExpressionValue value, ValueType expected) {
        super("Expected " + expected + ", got " + value.type);
    }
}
