/*
 * Negates a boolean sub-expression. evaluate runs the wrapped expression against the same variable
 * map and returns the inverted boolean, throwing TypeMismatchException when the result is not of
 * Boolean type.
 */
package app.flags;

import app.async.Holder;

import java.util.Map;

public final class NotExpression implements Expression {
    public final Expression expression;

    public NotExpression(Expression expression2) {
        ii.l_2.f("expr", expression2);
        this.expression = expression2;
    }

    @Override // flags.Expression
    public final Value evaluate(Map<String, Value> map) {
        Value evaluate = this.expression.evaluate(map);
        if (evaluate.type != ValueType.Boolean) {
            throw new TypeMismatchException(evaluate.type, ValueType.Boolean);
        }
        // The Holder is unwrapped at once, so the caller gets the new BooleanValue itself.
        return (Value) new Holder<>(new BooleanValue(!evaluate.asBoolean())).value;
    }
}
