/*
 * Builds its message from the two ValueType names and passes no cause. For example, a String_
 * value read as a boolean gives "Expected Boolean but got String_".
 */
package app.flags;

import app.async.ExceptionEvent;

/**
 * A value had another type than the one asked for.
 */
public final class TypeMismatchException extends ExceptionEvent {
    public TypeMismatchException(Value value, ValueType expected) {
        this(value.type, expected);
    }

    public TypeMismatchException(ValueType actual, ValueType expected) {
        super("Expected " + expected + " but got " + actual, null);
    }
}
