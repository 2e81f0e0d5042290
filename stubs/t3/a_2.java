// The account module's use case whose run gives a Result (domain.ResultUseCase) under its shrunk name: b is its run.
package t3;

import domain.ResultUseCase;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;

public abstract class a_2<P, R> extends ResultUseCase<P, R> {
    public a_2(CoroutineDispatcher coroutineDispatcher) {
        super(coroutineDispatcher);
    }

    @Override
    protected Object run(P params, Continuation<Object> continuation) {
        return b(params, continuation);
    }

    public abstract Object b(Object params, Continuation continuation);
}
