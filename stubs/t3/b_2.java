// The account module's coroutine use case (domain.CoroutineUseCase) under its shrunk name: b is its run.
package t3;

import domain.CoroutineUseCase;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;

public abstract class b_2<P, R> extends CoroutineUseCase<P, R> {
    public b_2(CoroutineDispatcher coroutineDispatcher) {
        super(coroutineDispatcher);
    }

    @Override
    protected Object run(P params, Continuation<? super R> continuation) {
        return b(params, continuation);
    }

    public abstract Object b(Object params, Continuation continuation);
}
