/*
 * Four callbacks for the CVN step; only onUrlReceived carries data, a Uri.
 */
package payment.kit;

import android.net.Uri;

/**
 * Told how the CVN step of a saved-card payment goes.
 */
public interface CvnListener {
    void onCvnNotRequired();

    void onCvnCancelled();

    void onUrlReceived(Uri uri);

    void onCvnCompleted();
}
