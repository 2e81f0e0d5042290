// Stands for the Kotlin library's continuation that createCoroutineUnintercepted makes for a plain lambda under an empty context.
package creation;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class UnconfinedCreatedContinuation extends RestrictedContinuationImpl {
    private final Object receiver;
    private final Function2 block;
    private int label;

    public UnconfinedCreatedContinuation(Object receiver, Continuation completion, Function2 block) {
        super(completion);
        this.receiver = receiver;
        this.block = block;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        if (label == 0) {
            label = 1;
            ResultKt.throwOnFailure(result);
            return block.invoke(receiver, this);
        }
        if (label == 1) {
            label = 2;
            ResultKt.throwOnFailure(result);
            return result;
        }
        throw new IllegalStateException("This coroutine had already completed");
    }
}
