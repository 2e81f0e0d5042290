/*
 * Receives redirect URLs during an sbp token binding and posts each one to Dispatcher as a
 * NotifyRedirect, so the SbpCallback sees the redirect on the dispatcher.
 */
package app.card.bind;

import callbacks.BindSbpCallback;
import ixvolia.Callback;
import ixvolia.Dispatcher;
import payment.kit.PaymentError;
import paymentkit.SbpBindingResult;
import payment.sbp.SbpCallback;

public final class RedirectListener implements BindSbpCallback {
    public final Callback<SbpBindingResult, PaymentError> completion;

    public RedirectListener(SbpCallback callback) {
        completion = callback;
    }

    @Override
    public final void onRedirect(String redirectUrl) {
        ii.l_2.f("redirectUrl", redirectUrl);
        // Only the string is carried; NotifyRedirect parses it when Dispatcher runs the task.
        Dispatcher.post(new NotifyRedirect(completion, redirectUrl));
    }
}
