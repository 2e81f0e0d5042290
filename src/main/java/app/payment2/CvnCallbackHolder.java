/*
 * Forwards CVN events to a replaceable delegate and remembers the last redirect URI, so a delegate
 * attached later can still be given it. Events that arrive while delegate is null are dropped,
 * except that a received URI stays in pendingUri.
 */
package app.payment2;

import android.net.Uri;

import payment.kit.CvnListener;

public final class CvnCallbackHolder implements CvnListener {
    public CvnListener delegate;
    public Uri pendingUri;

    @Override
    public final void onCvnNotRequired() {
        // An outcome without a URI clears the remembered one, so it cannot be replayed to a later
        // delegate; cancel and complete leave it in place.
        pendingUri = null;
        CvnListener delegate = this.delegate;
        if (delegate != null) {
            CvnListener cvnListener = delegate;
            cvnListener.onCvnNotRequired();
        }
    }

    @Override
    public final void onCvnCancelled() {
        CvnListener delegate = this.delegate;
        if (delegate != null) {
            CvnListener cvnListener = delegate;
            cvnListener.onCvnCancelled();
        }
    }

    @Override
    public final void onUrlReceived(Uri uri) {
        pendingUri = uri;
        CvnListener delegate = this.delegate;
        if (delegate != null) {
            CvnListener cvnListener = delegate;
            cvnListener.onUrlReceived(uri);
        }
    }

    @Override
    public final void onCvnCompleted() {
        CvnListener delegate = this.delegate;
        if (delegate != null) {
            CvnListener cvnListener = delegate;
            cvnListener.onCvnCompleted();
        }
    }

    /**
     * With storePendingUris true, a remembered URI is replayed to the new listener and kept; with
     * false, it is discarded. Example: onUrlReceived(u) with no delegate, then setDelegate(l,
     * true), calls l.onUrlReceived(u).
     */
    public final void setDelegate(CvnListener listener, boolean storePendingUris) {
        this.delegate = listener;
        Uri uri = this.pendingUri;
        if (uri != null) {
            if (!storePendingUris) {
                pendingUri = null;
                return;
            }
            CvnListener delegate = this.delegate;
            if (delegate != null) {
                CvnListener cvnListener = delegate;
                cvnListener.onUrlReceived(uri);
            }
        }
    }
}
