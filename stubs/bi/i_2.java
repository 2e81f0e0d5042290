// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its obfuscated name; create is named i, invokeSuspend o.
package bi;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class i_2 extends SuspendLambda {
    public i_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public Continuation<Unit> i(Object value, Continuation<?> completion) {
        return super.create(value, completion);
    }

    public abstract Object o(Object result);

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return i(value, completion);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return o(result);
    }
}
