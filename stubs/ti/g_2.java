// Stands for the flow that kotlinx.coroutines.flow.FlowKt.merge(flows) makes: the values of all flows as they come.
package ti;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class g_2<T> implements Flow<T> {
    private final Flow<T> flow;

    public g_2(Iterable<? extends Flow<? extends T>> flows) {
        this.flow = FlowKt.merge(flows);
    }

    @Override
    public Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        return flow.collect(collector, continuation);
    }
}
