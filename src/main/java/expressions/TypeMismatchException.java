/*
 * The message names both operand kinds, for example "Type mismatch: Int and Version".
 */
package expressions;

public final class TypeMismatchException extends RuntimeException {
    public TypeMismatchException(ValueType actual, ValueType expected) {
        super("Type mismatch: " + actual + " and " + expected);
    }
}
