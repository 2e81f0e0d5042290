/*
 * Constant expression holding either a string list or a Version, tagged by the constructor that
 * built it; evaluation ignores the variable map.
 */
package app.flags;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.version.Version;

public final class ValueExpression implements Expression {
    public final int type;
    public final Object value;

    public ValueExpression(Version version) {
        this.type = 1;
        this.value = version;
    }

    public ValueExpression(ArrayList arrayList) {
        this.type = 0;
        this.value = arrayList;
    }

    @Override
    public final Value evaluate(Map map) {
        // Type 0 comes only from the list constructor, and every other type is treated as a
        // Version, so each cast matches the constructor that set the type.
        switch (this.type) {
            case 0:
                return new ArrayValue((List) this.value);
            default:
                return new VersionValue((Version) this.value);
        }
    }
}
