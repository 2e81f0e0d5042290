package payments.googlepay;

import bindings.ResultStore;

import com.yandex.payment.sdk.ui.bind.BindGooglePayActivity$BindCallback;

import payment.kit.IconBinder;

import paymentapi.PaymentApi;

/**
 * Connects a card binding request to the Google Pay flow, passing the token or error to the bind
 * callback.
 */
public final class BindGooglePayListener implements PaymentApi.GooglePayBinder {
    public final GooglePayPaymentHandler $handler;
    public final ResultStore $resultStore;

    /**
     * The client holder argument is accepted but not stored.
     */
    public BindGooglePayListener(GooglePayPaymentHandler googlePayPaymentHandler, ResultStore resultStore, GooglePayHandler.GooglePayClientHolder googlePayClientHolder) {
        this.$handler = googlePayPaymentHandler;
        this.$resultStore = resultStore;
    }

    @Override
    public final void bind(IconBinder iconBinder, BindGooglePayActivity$BindCallback bindCallback) {
        GooglePayPaymentHandler googlePayPaymentHandler = this.$handler;
        googlePayPaymentHandler.getClass();
        // Success and failure go to separate callbacks, so the bind callback gets exactly one
        // outcome for each emission.
        googlePayPaymentHandler.startGooglePayFlow(iconBinder).subscribe(new GooglePayTokenCallback(bindCallback), new GooglePayErrorCallback(bindCallback));
    }
}
