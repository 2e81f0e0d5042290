/*
 * Logical OR over two flag values, returning a boxed Boolean.
 */
package app.flags;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LogicalOrFunction extends Lambda implements Function2 {
    public static final LogicalOrFunction INSTANCE = new LogicalOrFunction();

    public LogicalOrFunction() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Value value = (Value) obj;
        Value value2 = (Value) obj2;
        // Both values are converted before they are combined, so value2.asBoolean() runs even when
        // the first value is already true.
        boolean asBoolean = value.asBoolean();
        boolean asBoolean2 = value2.asBoolean();
        return Boolean.valueOf(asBoolean || asBoolean2);
    }
}
