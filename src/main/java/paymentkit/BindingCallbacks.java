/*
 * Three calls the host receives as a card binding starts, redirects to a URI and finishes.
 */
package paymentkit;

import android.net.Uri;

/**
 * What the host shows while a card is bound: the binding screen, the bank's 3-D Secure page and
 * its closing once the bank is done.
 */
public interface BindingCallbacks {
    void startBinding();

    void openUrl(Uri uri);

    void onBindingFinished();
}
