/*
 * Four callbacks with no return value; only onUriReceived carries data, a Uri to open.
 */
package payment.kit;

import android.net.Uri;

/**
 * Events of the card flow screen: submit, cancel, dismiss and a uri to open (3-D Secure).
 */
public interface CardFlowCallbacks {
    void onCancel();

    void onDismiss();

    void onSubmit();

    void onUriReceived(Uri uri);
}
