/*
 * Delegates to ComparisonFactory: kind 0 stays 0, and any other kind, such as 2 or -1, becomes 1.
 */
package app.flags;

/**
 * Kind 0 is "in": a string held by an array; any other kind is its negation.
 */
public final class NotInOperation implements Operation {
    public final int kind;

    public NotInOperation(int i) {
        this.kind = i;
    }

    @Override
    public final BooleanValue compare(Value value, Value value2) {
        return new ComparisonFactory(this.kind == 0 ? 0 : 1).compare(value, value2);
    }
}
