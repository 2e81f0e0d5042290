// Stands for kotlinx.coroutines.JobImpl (what Job(parent) makes): j0() is invokeOnCompletion.
package kotlinx.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class c2_2 extends JobImpl {
    public c2_2(Job parent) {
        super(parent);
    }

    public final DisposableHandle j0(Function1<? super Throwable, Unit> handler) {
        return invokeOnCompletion(handler);
    }
}
