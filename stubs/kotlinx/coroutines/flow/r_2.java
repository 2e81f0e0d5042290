// Stands for the flow that kotlinx.coroutines.flow.FlowKt.flow(block) makes: block runs for each collector.
package kotlinx.coroutines.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class r_2<T> implements Flow<T> {
    private final Flow<T> flow;

    public r_2(Function2 block) {
        this.flow = FlowKt.flow(block);
    }

    @Override
    public Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        return flow.collect(collector, continuation);
    }
}
