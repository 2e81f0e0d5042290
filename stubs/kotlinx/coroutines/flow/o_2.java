// Stands for the flow that kotlinx.coroutines.flow.FlowKt.onEach makes: upstream with an action run on each value.
package kotlinx.coroutines.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class o_2<T> implements Flow<T> {
    private final Flow<T> flow;

    public o_2(Flow<? extends T> upstream, Function2 action) {
        this.flow = FlowKt.onEach(upstream, action);
    }

    @Override
    public Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        return flow.collect(collector, continuation);
    }
}
