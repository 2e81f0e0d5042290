/*
 * Runs a kind-0 ContainsComparison with the operands swapped, so the array is passed first and the
 * sought string second.
 */
package app.flags;

/**
 * "of": the left string is one of the right array's strings.
 */
public final class OfOperation implements Operation {
    public final int kind;

    public OfOperation(int i) {
        this.kind = i;
    }

    @Override
    public final BooleanValue compare(Value value, Value value2) {
        return new ContainsComparison(0).compare(value2, value);
    }
}
