/*
 * The host implements this interface and gets a single callback when leaving is confirmed.
 */
package exitcallbacks;

/**
 * The host of a confirm-exit screen: told when the user confirms leaving.
 */
public interface ExitConfirmationCallbacks {
    void onExitConfirmed();
}
