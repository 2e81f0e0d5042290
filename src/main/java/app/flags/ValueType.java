/*
 * These are the tags that Value subclasses carry and that the as* readers check.
 */
package app.flags;

/**
 * Types an expression value can have.
 */
public enum ValueType {
    Boolean,
    Int,
    String_,
    Version,
    Array,
    Map
}
