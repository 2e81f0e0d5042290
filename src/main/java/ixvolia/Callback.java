package ixvolia;

/**
 * The payment module's result callback: onSuccess with the value or onError with the error.
 */
public interface Callback<T, E> extends ResultCallback<T, E> {
}
