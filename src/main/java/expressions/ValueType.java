/*
 * Four operand kinds, whose names appear verbatim in the type-error messages.
 */
package expressions;

/**
 * The kinds of value an expression operand can hold.
 */
public enum ValueType {
    Boolean,
    Int,
    Double,
    Version
}
