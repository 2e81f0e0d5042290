/*
 * Each node computes a Value from a map of variable names to their values.
 */
package app.flags;

import java.util.Map;

/**
 * A node of a flag expression, evaluated against named variables.
 */
public interface Expression {
    Value evaluate(Map<String, Value> map);
}
