/*
 * A concrete promise over PromiseImpl that also fills several other promise interfaces. subscribe
 * forwards both callbacks to the inherited then call, with this as the source.
 */
package app.async;

/**
 * The promise that requests and Promises hand out; resolve and reject settle it once.
 */
public class PendingRequest extends PromiseImpl<Object> implements async.ValuePromise<Object>, async.PromiseResult<Object>, async.PendingPromise<Object>, promise.Deferred<Object> {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void subscribe(kotlin.jvm.functions.Function1<? super Object, kotlin.Unit> onSuccess, kotlin.jvm.functions.Function1<? super ExceptionEvent, kotlin.Unit> onError) {
        then(this, onSuccess, onError, 0);
    }
}
