/*
 * Lets a holder close a shown dialog without knowing its type.
 */
package tracking;

/**
 * A dialog or sheet of the payment flow that can be closed from outside.
 */
public interface Dismissible {
    void dismiss();
}
