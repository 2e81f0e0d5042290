/*
 * A generic two-method callback typed by its success value and its error.
 */
package callbacks;

/**
 * Told the outcome of one payment kit call: its value or its error.
 */
public interface PaymentKitCallback<T, E> {
    void onSuccess(T value);

    void error(E error);
}
