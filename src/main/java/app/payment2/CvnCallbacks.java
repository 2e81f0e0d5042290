/*
 * Adapts CVN events to a payment result callback. A not-required outcome and a received URL both
 * become onSuccess events, completion runs the supplied cvnCallback, and cancellation does
 * nothing.
 */
package app.payment2;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

import ii.Intrinsics;

import ixvolia.Callback;

import payment.kit.CvnListener;
import payment.kit.PaymentError;
import payment.kit.PaymentEvent;

import kotlin.Unit;

public final class CvnCallbacks implements CvnListener {
    public final Callback<PaymentEvent, PaymentError> resultCallback;
    public final Function0<Unit> cvnCallback;

    public CvnCallbacks(Callback<PaymentEvent, PaymentError> resultCallback, Function0<Unit> cvnCallback) {
        Intrinsics.f("cvnCallback", cvnCallback);
        this.resultCallback = resultCallback;
        this.cvnCallback = cvnCallback;
    }

    @Override
    public final void onCvnNotRequired() {
        resultCallback.onSuccess(PaymentEvent.NotRequired.INSTANCE);
    }

    @Override
    public final void onCvnCancelled() {
    }

    @Override
    public final void onUrlReceived(Uri uri) {
        // The Uri is passed on in string form inside PaymentEvent.Url, so receivers get text
        // rather than a Uri object.
        String url = uri.toString();
        Intrinsics.e("url.toString()", url);
        resultCallback.onSuccess(new PaymentEvent.Url(url));
    }

    @Override
    public final void onCvnCompleted() {
        cvnCallback.invoke();
    }
}
