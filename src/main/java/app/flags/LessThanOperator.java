/*
 * Supplies < over the shared order method, which LessOrEqualOperator also uses.
 */
package app.flags;

public final class LessThanOperator extends Operator2 {
    public static final LessThanOperator INSTANCE = new LessThanOperator();

    public LessThanOperator() {
        super("<");
    }

    /**
     * Orders two versions or two strings; other pairs throw.
     */
    static int order(Value value, Value value2) {
        if (value.type == ValueType.Version && value2.type == ValueType.Version) {
            return ((VersionValue) value).value.compareTo(((VersionValue) value2).value);
        }
        if (value.type == ValueType.String_ && value2.type == ValueType.String_) {
            // Strings compare by String.compareTo, that is by char codes, so 10 sorts before 9 and
            // B sorts before a.
            return value.asString().compareTo(value2.asString());
        }
        // Every other pair ends here, including Int with Int and Version with String.
        throw new OperatorTypeException(value.type, value2.type);
    }

    @Override
    public final Comparison createComparison() {
        return (value, value2) -> new BooleanValue(order(value, value2) < 0);
    }
}
