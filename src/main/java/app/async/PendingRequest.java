package app.async;

/**
 * The promise that requests and Promises hand out; resolve and reject settle it once.
 */
public class PendingRequest extends PromiseImpl<Object> implements async.ValuePromise<Object>, async.PromiseResult<Object>, async.PendingPromise<Object> {
    public static final int DEFAULT_VALUE = 0;
}
