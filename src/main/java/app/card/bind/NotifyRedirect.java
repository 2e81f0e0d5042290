/*
 * Dispatcher task posted by RedirectListener: it parses the stored redirect URL into an android
 * Uri and reports it as an SbpBindingResult.Redirect success, separate from the later token
 * result.
 */
package app.card.bind;

import android.net.Uri;

import ixvolia.Callback;
import payment.kit.PaymentError;
import paymentkit.SbpBindingResult;

public final class NotifyRedirect extends ii.m_2 implements kotlin.jvm.functions.Function0 {
    public final Callback<SbpBindingResult, PaymentError> completion;
    public final String url;

    public NotifyRedirect(Callback<SbpBindingResult, PaymentError> completion, String url) {
        super(0);
        this.completion = completion;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        // Parsing waits until the task runs on Dispatcher; the listener only keeps the raw string.
        Uri uri = Uri.parse(url);
        ii.l_2.b("Uri.parse(this)", uri);
        SbpBindingResult.Redirect redirect = new SbpBindingResult.Redirect(uri);
        completion.onSuccess(redirect);
        return uh.u_2.a;
    }
}
