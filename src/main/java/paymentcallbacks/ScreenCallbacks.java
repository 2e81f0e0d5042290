/*
 * Adds loading, result, dismissal and close calls to the exit-confirmation callbacks, so one host
 * object serves both.
 */
package paymentcallbacks;

import exitcallbacks.ExitConfirmationCallbacks;

/**
 * The host of a payment screen: its loading cover, success and error results, whether it can be
 * dismissed, and the close button.
 */
public interface ScreenCallbacks extends ExitConfirmationCallbacks {
    void showLoading();

    void hideLoading();

    void showSuccess(int titleRes);

    void showError(String message);

    void setDismissable(boolean dismissable);

    void onCloseClick();
}
