/*
 * Identity function for PaymentSettings: it casts its argument and returns the same object, so a
 * settings result passes unchanged through a mapping step.
 */
package bindings;

import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PassThroughMapper extends Lambda implements Function1 {
    public static final PassThroughMapper INSTANCE = new PassThroughMapper();

    public PassThroughMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        PaymentSettings settings = (PaymentSettings) obj;
        Intrinsics.f("res", settings);
        return settings;
    }
}
