/*
 * A single-method callback, so a lambda can receive each redirect URI.
 */
package payment.kit;

import android.net.Uri;

/**
 * Told each redirect URI that a payment sends the user to.
 */
public interface RedirectListener {
    void onRedirect(Uri uri);
}
