/*
 * Expression for an unresolvable name: evaluation ignores the map and always throws
 * ExpressionError with the name and code 1.
 */
package app.flags;

import java.util.Map;

public final class UnknownVariable implements Expression {
    public final String name;

    public UnknownVariable(String str) {
        this.name = str;
    }

    @Override // app.flags.Expression
    public final Value evaluate(Map<String, Value> map) {
        throw new ExpressionError(this.name, 1);
    }
}
