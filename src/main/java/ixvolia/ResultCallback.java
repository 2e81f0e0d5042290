package ixvolia;

/**
 * Callback receiving either a successful result or an error.
 */
public interface ResultCallback<T, E> {
    /**
     * Called with the result when the operation succeeds.
     */
    void onSuccess(T value);
    /**
     * Called with the error when the operation fails.
     */
    void onError(E error);
}
