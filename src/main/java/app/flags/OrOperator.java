package app.flags;

public final class OrOperator extends Operator2 {
    public static final OrOperator INSTANCE = new OrOperator();

    public OrOperator() {
        super("||");
    }

    /**
     * Returns a new comparison object on every call for the "||" symbol.
     */
    @Override
    public final Comparison createComparison() {
        return (value, value2) -> new BooleanValue((Boolean) LogicalOrFunction.INSTANCE.invoke(value, value2));
    }
}
