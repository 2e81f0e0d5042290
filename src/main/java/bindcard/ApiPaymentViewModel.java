/*
 * Runs a card-binding flow against PaymentApi and reports progress through the states, actions and
 * effects holders inherited from PaymentViewModel. startPayment first signals loading, then
 * installs a CVN listener that turns CVN outcomes into screen effects and subscribes to
 * getSettings, and only then submits the card. Either settings outcome is followed 1.5 seconds
 * later by a ResetStateRunnable on the injected Handler, which sets the state to Dismissed.
 */
package bindcard;

import android.net.Uri;
import android.os.Handler;

import androidx.lifecycle.u_2;

import app.payment.PaymentViewCallbacks;
import app.payment2.CvnCallbackHolder;
import app.payments.PaymentApi;

import bindings.BindCardRequest;
import bindings.NewCard;

import kotlin.jvm.internal.Intrinsics;

import ixvolia.Callback;

import payment.kit.BoundCard;
import payment.kit.CvnListener;
import payment.kit.PaymentError;

public final class ApiPaymentViewModel extends PaymentViewModel {
    /**
     * Receives a fresh CvnListener on every startPayment call, replacing the one before.
     */
    public final CvnCallbackHolder callbacksHolder;
    /**
     * The delayed reset runs on this Handler's looper thread.
     */
    public final Handler handler;
    public final PaymentApi paymentApi;

    public ApiPaymentViewModel(PaymentApi paymentApi, CvnCallbackHolder cvnCallbackHolder, Handler handler) {
        Intrinsics.checkNotNullParameter(paymentApi, "paymentApi");
        Intrinsics.checkNotNullParameter(cvnCallbackHolder, "paymentCallbacksHolder");
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.paymentApi = paymentApi;
        this.callbacksHolder = cvnCallbackHolder;
        this.handler = handler;
    }

    @Override
    public final void startPayment(final BindCardRequest bindCardRequest) {
        // Loading and Clear go out before the listener and subscription below are installed, so
        // any result those report comes after them.
        this.states.k(PaymentViewModel.PaymentStatus.Loading.INSTANCE);
        this.actions.k(PaymentViewModel.Action.Clear.INSTANCE);
        // onCvnCancelled and onCvnCompleted do nothing, so only the not-required and URL cases
        // reach the screen.
        this.callbacksHolder.setDelegate(new CvnListener() {
            @Override
            public final void onCvnCancelled() {
            }

            @Override
            public final void onCvnCompleted() {
            }

            @Override
            public final void onCvnNotRequired() {
                // When no CVN step is needed, the screen gets a Dismiss effect.
                ApiPaymentViewModel.this.effects.k(PaymentViewModel.Effect.Dismiss.INSTANCE);
            }

            @Override
            public final void onUrlReceived(Uri uri) {
                u_2<PaymentViewModel.Effect> effects = ApiPaymentViewModel.this.effects;
                // The Uri is turned into a string because OpenUrl stores a String.
                String uri2 = uri.toString();
                Intrinsics.checkNotNullExpressionValue(uri2, "url.toString()");
                effects.k(new PaymentViewModel.Effect.OpenUrl(uri2));
            }
        }, false);
        // Both branches set a final status and schedule the same reset, so the screen sees Failure
        // or Success for 1500 ms before Dismissed.
        this.paymentApi.getSettings().subscribe(new Callback<BoundCard, PaymentError>() {
            @Override
            public final void onError(PaymentError paymentError) {
                Intrinsics.checkNotNullParameter(paymentError, "error");
                ApiPaymentViewModel apiPaymentViewModel = ApiPaymentViewModel.this;
                apiPaymentViewModel.states.k(new PaymentViewModel.PaymentStatus.Failure(paymentError));
                apiPaymentViewModel.handler.postDelayed(new ResetStateRunnable(apiPaymentViewModel), 1500L);
            }

            @Override
            public final void onSuccess(BoundCard boundCard) {
                Intrinsics.checkNotNullParameter(boundCard, "value");
                ApiPaymentViewModel apiPaymentViewModel = ApiPaymentViewModel.this;
                apiPaymentViewModel.states.k(PaymentViewModel.PaymentStatus.Success.INSTANCE);
                apiPaymentViewModel.handler.postDelayed(new ResetStateRunnable(apiPaymentViewModel), 1500L);
            }
        });
        // The card is submitted last, after the listener and subscription are in place, so
        // callbacks this call triggers have somewhere to go; the request fields are copied into a
        // NewCard.
        PaymentApi paymentApi = this.paymentApi;
        ((PaymentViewCallbacks) paymentApi).onPaymentResult(new NewCard(bindCardRequest.cardNumber, bindCardRequest.expirationMonth, bindCardRequest.expirationYear, bindCardRequest.cvn, true));
    }
}
