// Stand-in for kotlinx.coroutines.flow's MutableSharedFlow$default under its shrunk name (f: replay, extra buffer, default mask).
package a0;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class a_2 {
    private a_2() {
    }

    public static <T> MutableSharedFlow<T> f(int replay, int extraBufferCapacity, int mask) {
        if ((mask & 1) != 0) {
            replay = 0;
        }
        if ((mask & 2) != 0) {
            extraBufferCapacity = 0;
        }
        return SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, BufferOverflow.SUSPEND);
    }
}
