/*
 * Adapts a FlagKey's serialize method to a Kotlin one-argument function, passing each value
 * straight through.
 */
package app.flags;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToJsonMapper extends Lambda implements Function1 {
    public final FlagKey<Object> value;

    public ToJsonMapper(FlagKey booleanFlag) {
        super(1);
        this.value = booleanFlag;
    }

    @Override
    public final Object invoke(Object obj) {
        return this.value.serialize(obj);
    }
}
