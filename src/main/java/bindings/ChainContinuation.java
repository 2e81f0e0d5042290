/*
 * Runs the rest of a MethodChain after its first method has finished. It receives the payment
 * methods that step produced, drops the head of the captured method list, and calls runChain on
 * what is left. runChain applies the next method and schedules another continuation, repeating
 * until the list is empty.
 */
package bindings;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.ranges.IntRange;

public final class ChainContinuation extends Lambda implements Function1 {
    public final MethodChain $tmp0_rcvr;
    public final List<ChainMethod> methods;

    public ChainContinuation(MethodChain methodChain, ArrayList arrayList) {
        super(1);
        this.$tmp0_rcvr = methodChain;
        this.methods = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        PaymentMethods methodsAfterDecoration = (PaymentMethods) obj;
        Intrinsics.checkNotNullParameter(methodsAfterDecoration, "methodsAfterDecoration");
        List<ChainMethod> methods = this.methods;
        // count is the list size here, so the clamp below leaves size unchanged and the slice runs
        // from index 1 to the end.
        Number count = methods.size();
        int size = methods.size();
        if (count != null) {
            int intValue = count.intValue();
            if (intValue >= 0) {
                size = Math.min(intValue, size);
            } else {
                size += intValue;
            }
        }
        // Continue the chain with every method after the first one
        ArrayList remaining;
        // Example: for methods [A, B, C], size is 3, the range is 1 until 3, the sublist covers
        // indices 1 to 2, and remaining becomes [B, C]. With one or zero methods, remaining is
        // empty and runChain returns the input unchanged.
        if (1 < size) {
            IntRange indices = RangesKt.until(1, size);
            Intrinsics.checkNotNullParameter(indices, "indices");
            // The sublist is copied into a fresh mutable list, so the next step does not share
            // storage with the captured list.
            remaining = (ArrayList) CollectionsKt.toMutableList((Collection) (indices.isEmpty() ? EmptyList.INSTANCE
                    : CollectionsKt.toList((Iterable) methods.subList(indices.getStart().intValue(), indices.getEndInclusive().intValue() + 1))));
        } else {
            remaining = new ArrayList<>();
        }
        return this.$tmp0_rcvr.runChain(remaining, methodsAfterDecoration);
    }
}
