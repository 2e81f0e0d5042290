// Stands for kotlinx.coroutines.GlobalScope: a is GlobalScope.INSTANCE.
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

public final class c1_2 implements CoroutineScope {
    public static final c1_2 a = new c1_2();

    private c1_2() {
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return GlobalScope.INSTANCE.getCoroutineContext();
    }
}
