/*
 * Each subclass passes its ValueType tag up through the constructor, and the readers trust that
 * tag. They compare type first and then cast this to the matching subclass. So a value tagged
 * Boolean must be a BooleanValue, or the cast fails instead of raising TypeMismatchException.
 */
package app.flags;

import app.async.EventValue;

/**
 * A typed value of a flag expression; the as* readers throw when the type does not fit.
 */
public abstract class Value {
    public final ValueType type;

    public Value(ValueType valueType) {
        this.type = valueType;
    }

    public abstract EventValue toJson();

    public final boolean asBoolean() {
        if (this.type != ValueType.Boolean) {
            throw new TypeMismatchException(this, ValueType.Boolean);
        }
        return ((BooleanValue) this).value;
    }

    public final String asString() {
        if (this.type != ValueType.String_) {
            throw new TypeMismatchException(this, ValueType.String_);
        }
        return ((StringValue) this).value;
    }
}
