/*
 * Combines a two-element result list into one MethodsAndSettings value.
 */
package bindings;

import java.util.List;
import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PairMapper extends Lambda implements Function1 {
    public static final PairMapper INSTANCE = new PairMapper();

    public PairMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.f("res", list);
        // Index 0 must hold the PaymentMethods and index 1 the PaymentSettings or the casts fail;
        // a list shorter than two throws on get.
        return new MethodsAndSettings((PaymentMethods) list.get(0), (PaymentSettings) list.get(1));
    }
}
