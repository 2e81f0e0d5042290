/*
 * Stores the operand's kind in a final field; readers get a number from it through asDouble or
 * asInt.
 */
package expressions;

/**
 * An operand of an expression, tagged with its kind; reading it as another kind fails.
 */
public abstract class ExpressionValue {
    public final ValueType type;

    public ExpressionValue(ValueType type) {
        this.type = type;
    }

    public double asDouble() {
        // Unless a subclass overrides it, this throws; for a VersionValue, the message is
        // "Expected Double, got Version".
        throw new UnexpectedTypeException(this, ValueType.Double);
    }

    public int asInt() {
        throw new UnexpectedTypeException(this, ValueType.Int);
    }
}
