/*
 * A Version-typed operand whose text is held in a ValueHolder. It overrides neither reader, so
 * both asInt and asDouble throw.
 */
package expressions;

import holders.ValueHolder;

/**
 * A dotted version string ("1.2.10") as an operand.
 */
public final class VersionValue extends ExpressionValue {
    public final ValueHolder version;

    public VersionValue(ValueHolder version) {
        super(ValueType.Version);
        this.version = version;
    }
}
