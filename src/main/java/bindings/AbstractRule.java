/*
 * Each subclass fixes T to one Value type, so a rule only accepts that type.
 */
package bindings;

import input.Value;

/**
 * A validator of one kind of form value: null when the value is valid, else the failure.
 */
public abstract class AbstractRule<T extends Value> {
    public abstract ValidationResult apply(T value);
}
