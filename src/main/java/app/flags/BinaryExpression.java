/*
 * Expression node that evaluates both operand expressions against the same variable map and hands
 * the two results to its Comparison.
 */
package app.flags;

import java.util.Map;

public final class BinaryExpression implements Expression {
    public final Expression left;
    public final Expression right;
    public final Comparison op;

    public BinaryExpression(Expression expr1, Expression expr2, Comparison op) {
        this.left = expr1;
        this.right = expr2;
        this.op = op;
    }

    @Override
    public final Value evaluate(Map<String, Value> map) {
        // Left is evaluated before right, so an error thrown by the left operand stops evaluation
        // before the right one runs.
        Value value = this.left.evaluate(map);
        Value value2 = this.right.evaluate(map);
        return this.op.compare(value, value2);
    }
}
