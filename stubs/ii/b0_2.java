// Stands for a kotlinx.coroutines flow operator under its shrunk name: m is distinctUntilChanged.
package ii;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class b0_2 {
    private b0_2() {
    }

    public static <T> Flow<T> m(Flow<? extends T> flow) {
        return FlowKt.distinctUntilChanged(flow);
    }
}
