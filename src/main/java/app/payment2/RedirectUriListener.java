/*
 * Relays a redirect URI to the SBP payment callback as a successful PaymentEvent.Redirect, keeping
 * the Uri object as it is rather than converting it to text.
 */
package app.payment2;

import android.net.Uri;

import ii.Intrinsics;

import ixvolia.Callback;

import payment.kit.PaymentError;
import payment.kit.PaymentEvent;
import payment.kit.RedirectListener;

import payment.sbp.SbpCallback;

public final class RedirectUriListener implements RedirectListener {
    public final Callback<PaymentEvent, PaymentError> resultCallback;

    public RedirectUriListener(SbpCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onRedirect(Uri uri) {
        Intrinsics.f("uri", uri);
        resultCallback.onSuccess(new PaymentEvent.Redirect(uri));
    }
}
