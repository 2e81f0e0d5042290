// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under its obfuscated name; invokeSuspend is named o.
package bi;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl {
    public c_2(Continuation<Object> completion) {
        super(completion);
    }

    public abstract Object o(Object result) throws Exception;

    @Override
    protected final Object invokeSuspend(Object result) {
        try {
            return o(result);
        } catch (Exception e) {
            throw c_2.<RuntimeException>rethrow(e);
        }
    }

    private static <T extends Throwable> T rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
