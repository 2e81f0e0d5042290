/*
 * Decides equality between two flag values: kind 0 requires the same type and equal content, and
 * any other kind returns the negation of a kind-0 comparison. content picks the stored field for
 * each type, and Objects.equals compares those fields, so two Array values match when their values
 * fields are equal.
 */
package app.flags;

import java.util.Objects;

/**
 * Kind 0 is "==": same type and same content; any other kind is its negation.
 */
public final class NotEqualsOperation implements Operation {
    public final int kind;

    public NotEqualsOperation(int i) {
        this.kind = i;
    }

    @Override
    public final BooleanValue compare(Value value, Value value2) {
        if (this.kind != 0) {
            return new BooleanValue(!new NotEqualsOperation(0).compare(value, value2).asBoolean());
        }
        // Differing types throw instead of yielding false, e.g. Int 1 against String_ "1"; a
        // non-zero kind throws too, since it delegates to this comparison.
        if (value.type != value2.type) {
            throw new OperatorTypeException(value.type, value2.type);
        }
        return new BooleanValue(Objects.equals(content(value), content(value2)));
    }

    private static Object content(Value value) {
        switch (value.type) {
            case Boolean:
                return ((BooleanValue) value).value;
            case Int:
                return ((IntValue) value).value;
            case String_:
                return ((StringValue) value).value;
            case Version:
                return ((VersionValue) value).value;
            case Array:
                return ((ArrayValue) value).values;
            case Map:
                return ((MapValue) value).values;
            default:
                throw new OperatorTypeException(value.type, value.type);
        }
    }
}
