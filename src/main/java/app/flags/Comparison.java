package app.flags;

/**
 * Compares two evaluated values; the result is always a BooleanValue.
 */
public interface Comparison {
    BooleanValue compare(Value value, Value value2);
}
