/*
 * Starts the Google Pay flow when the payment API launches card binding. launch runs the flow on
 * the stored GooglePayPaymentHandler. It routes the resulting token to GooglePayTokenCallback and
 * any failure to GooglePayErrorCallback, and both of these forward to the same bind callback.
 */
package payments.googlepay;

import bindings.GooglePayBinding;

import com.yandex.payment.sdk.ui.bind.BindGooglePayActivity$BindCallback;

import payment.kit.IconBinder;

import app.payments.PaymentApi;

public final class BindGooglePayListener implements PaymentApi.GooglePayLauncher {
    public final GooglePayPaymentHandler $handler;
    public final GooglePayBinding $resultStore;

    public BindGooglePayListener(GooglePayPaymentHandler googlePayPaymentHandler, GooglePayBinding resultStore, GooglePayHandler.GooglePayClientHolder googlePayClientHolder) {
        this.$handler = googlePayPaymentHandler;
        this.$resultStore = resultStore;
    }

    @Override
    public final void launch(IconBinder iconBinder, BindGooglePayActivity$BindCallback bindCallback) {
        GooglePayPaymentHandler googlePayPaymentHandler = this.$handler;
        googlePayPaymentHandler.getClass();
        googlePayPaymentHandler.startGooglePayFlow(iconBinder).subscribe(new GooglePayTokenCallback(bindCallback), new GooglePayErrorCallback(bindCallback));
    }
}
