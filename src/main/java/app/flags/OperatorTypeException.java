/*
 * The message names both operand types, for example Operator is not defined for Version and
 * String.
 */
package app.flags;

import app.async.ExceptionEvent;

/**
 * An operator got a pair of operand types it has no rule for.
 */
public final class OperatorTypeException extends ExceptionEvent {
    public OperatorTypeException(ValueType left, ValueType right) {
        super("Operator is not defined for " + left + " and " + right, null);
    }
}
