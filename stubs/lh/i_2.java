// Stands for the MVI kit's actor helper: maps each action, with the state's current value, through a suspending block.
package lh;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class i_2 {
    private i_2() {
    }

    public static <A, S, R> Flow<R> d(Flow<? extends A> actions, StateFlow<? extends S> state, Function3 block) {
        Function2 transform = (action, continuation) -> block.invoke(action, state.getValue(), continuation);
        return FlowKt.mapLatest(actions, transform);
    }
}
