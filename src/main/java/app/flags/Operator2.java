/*
 * Base for a named binary operator: a symbol string plus a factory for its Comparison.
 */
package app.flags;

public abstract class Operator2 {
    public final String symbol;

    public Operator2(String str) {
        this.symbol = str;
    }

    public abstract Comparison createComparison();
}
