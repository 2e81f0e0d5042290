/*
 * Callback contract with one no-argument notification, onClose().
 */
package webauth;

public interface CloseListener {
    void onClose();
}
