/*
 * Literal string expression: evaluation ignores the variable map and returns a new StringValue for
 * the stored text each time, unwrapped from a Holder.
 */
package app.flags;

import java.util.Map;

import app.async.Holder;

public final class StringLiteral implements Expression {
    public final String value;

    public StringLiteral(String str) {
        this.value = str;
    }

    @Override // app.flags.Expression
    public final Value evaluate(Map<String, Value> map) {
        return (Value) new Holder<>(new StringValue(this.value)).value;
    }
}
