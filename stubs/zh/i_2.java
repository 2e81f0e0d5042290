// Stand-in for kotlin.coroutines.SafeContinuation under its obfuscated name.
package zh;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.SafeContinuation;

public final class i_2<T> implements kotlin.coroutines.Continuation<T> {
    private final SafeContinuation<T> delegate;

    public i_2(kotlin.coroutines.Continuation<? super T> delegate) {
        this.delegate = new SafeContinuation<>((kotlin.coroutines.Continuation<T>) delegate);
    }

    @Override
    public CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }
}
