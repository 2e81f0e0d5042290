/*
 * Variable lookup expression that returns the Value bound to its name in the evaluation map.
 */
package app.flags;

import java.util.Map;
import java.util.Objects;

public final class VariableReference implements Expression {
    public final String variableName;

    public VariableReference(String str) {
        this.variableName = str;
    }

    @Override // app.flags.Expression
    public final Value evaluate(Map<String, Value> map) {
        String str = this.variableName;
        // A null map or a missing name throws ExpressionError with code 0.
        if (map != null && map.containsKey(str)) {
            Object obj = map.get(str);
            // A name that is present but bound to null fails here with NullPointerException
            // instead.
            Objects.requireNonNull(obj);
            return (Value) obj;
        }
        throw new ExpressionError(str, 0);
    }
}
