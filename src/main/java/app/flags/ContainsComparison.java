/*
 * Implements "has" for two operand shapes: an array tested for a string element, or a map tested
 * for a string key. Any other pairing of operand types raises OperatorTypeException.
 */
package app.flags;

public final class ContainsComparison implements Comparison {
    public final int type;

    public ContainsComparison(int i) {
        this.type = i;
    }

    @Override // app.flags.Comparison
    public final BooleanValue compare(Value value, Value value2) {
        // Type 0 is "has": an array holding a string. Other types negate it.
        switch (this.type) {
            case 0: {
                ValueType array = ValueType.Array;
                ValueType string = ValueType.String_;
                ArrayValue arrayValue = null;
                ValueType type = value.type;
                ValueType type2 = value2.type;
                // For example, ["a","b"] has "b" is true, and ["a"] has "c" is false.
                if (type == array && type2 == string) {
                    if (type == array) {
                        arrayValue = (ArrayValue) value;
                    }
                    TypeMismatchException typeMismatchException = new TypeMismatchException(value, array);
                    // arrayValue is always set at this point because the enclosing check already
                    // proved the Array type; the mismatch exception serves only as a guard.
                    if (arrayValue == null) {
                        throw typeMismatchException;
                    }
                    String asString = value2.asString();
                    boolean contains = arrayValue.values.contains(asString);
                    return new BooleanValue(contains);
                }
                ValueType map = ValueType.Map;
                // Any left operand other than Array or Map, or any right operand other than
                // String, ends here; Int has String is one such case.
                if (type != map || type2 != string) {
                    throw new OperatorTypeException(type, type2);
                }
                MapValue mapValue = type == map ? (MapValue) value : null;
                TypeMismatchException typeMismatchException2 = new TypeMismatchException(value, map);
                if (mapValue != null) {
                    // Only map keys are tested, not map values.
                    return new BooleanValue(mapValue.values.containsKey(value2.asString()));
                }
                throw typeMismatchException2;
            }
            default:
                // The negation reuses type 0, so its type exceptions also propagate for the
                // negated form.
                boolean z = !new ContainsComparison(0).compare(value, value2).asBoolean();
                return new BooleanValue(z);
        }
    }
}
