/*
 * Holds one payment token and runs payments on the PaymentApi.AuthResult that PaymentTokenCallback
 * stores into payment once authorization succeeds. Each start method first points the shared
 * CvnCallbackHolder at a fresh CvnCallbacks for the given callback. It then starts the payment
 * with a callback that ResultStore wraps around a PaymentResultCallback, which detaches the holder
 * when the payment finishes or fails. Calling either start method before payment is set ends in
 * throwUninitializedPropertyAccessException and starts nothing.
 */
package app.payment2;

import app.payments.PaymentApi;

import app.payment.PaymentViewCallbacks;

import bindings.NewCard;
import bindings.PaymentState;

import kotlin.jvm.functions.Function1;

import ig.CvnCallbackWrapper;

import ii.Intrinsics;

import ixvolia.Callback;

import payment.kit.PaymentError;
import payment.kit.PaymentEvent;
import payment.kit.PaymentInfo;
import payment.kit.PaymentToken;
import payment.kit.TokenStorage;

import kotlin.text.StringsKt;

import kotlin.Pair;

public final class PaymentSession {
    public final ResultStore resultStore;
    public final PaymentApi paymentService;
    public final PaymentToken paymentToken;
    public final TokenStorage tokenStorage;
    public PaymentState paymentState;
    public final CvnCallbackHolder callbacksHolder;
    public final boolean isTokenValid;
    /**
     * Filled in by PaymentTokenCallback.onSuccess together with paymentState and started; both
     * start methods need it.
     */
    public PaymentApi.AuthResult payment;
    public boolean started;

    public PaymentSession(PaymentToken paymentToken, TokenStorage tokenStorage,
                          PaymentApi paymentService, CvnCallbackHolder callbacksHolder, ResultStore resultStore) {
        Intrinsics.f("paymentToken", paymentToken);
        this.paymentToken = paymentToken;
        this.tokenStorage = tokenStorage;
        this.paymentService = paymentService;
        this.callbacksHolder = callbacksHolder;
        this.resultStore = resultStore;
        // The prefix test is case-sensitive: "payment:abc" gives true, while "Payment:abc" and
        // "abc" give false.
        isTokenValid = StringsKt.startsWith(paymentToken.value, "payment:", false);
    }

    public final void startPayment(PaymentInfo paymentInfo, Function1 cvnProvider,
                                   String paymentId, CvnCallbackWrapper callback) {
        Intrinsics.f("cvnProvider", cvnProvider);
        CvnCallbacks cvnCallbacks = new CvnCallbacks(callback, new PaymentCvnInvoker(cvnProvider, this));
        CvnCallbackHolder holder = callbacksHolder;
        // Passing false discards any URI the holder kept from an earlier flow, so it is never
        // replayed to this payment's listener.
        holder.setDelegate(cvnCallbacks, false);
        String tokenValue = paymentToken.value;
        ResultStore store;
        Pair update = new Pair<>(holder, store = resultStore);
        Intrinsics.f("paymentToken", tokenValue);
        // Only the first token is registered together with its holder and store
        if (com.yandex.passport.internal.database.tables.b_2.j == null) {
            com.yandex.passport.internal.database.tables.b_2.j = tokenValue;
            com.yandex.passport.internal.database.tables.b_2.k = update;
        }
        PaymentApi.AuthResult authResult = payment;
        if (authResult != null) {
            // Success and failure both go through PaymentResultCallback, which detaches the holder
            // before notifying callback.
            authResult.startPayment(paymentInfo, paymentId, store.wrap(new PaymentResultCallback(callback, holder)));
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("payment");
            throw null;
        }
    }

    public final void startCardPayment(NewCard cardData, String paymentId,
                                       Callback<PaymentEvent, PaymentError> callback) {
        // Card payments use EmptyInvoker, so a completed CVN check triggers no follow-up call.
        CvnCallbacks cvnCallbacks = new CvnCallbacks(callback, EmptyInvoker.INSTANCE);
        CvnCallbackHolder holder = callbacksHolder;
        holder.setDelegate(cvnCallbacks, false);
        String tokenValue = paymentToken.value;
        ResultStore store;
        Pair update = new Pair<>(holder, store = resultStore);
        Intrinsics.f("paymentToken", tokenValue);
        if (com.yandex.passport.internal.database.tables.b_2.j == null) {
            com.yandex.passport.internal.database.tables.b_2.j = tokenValue;
            com.yandex.passport.internal.database.tables.b_2.k = update;
        }
        PaymentApi.AuthResult authResult = payment;
        if (authResult != null) {
            // The payment starts with PaymentInfo.Unspecified, and afterwards paymentService is
            // cast to PaymentViewCallbacks and given the card data. The PaymentApi passed in must
            // therefore also implement that interface, or a ClassCastException follows.
            authResult.startPayment(PaymentInfo.Unspecified.INSTANCE, paymentId, store.wrap(new PaymentResultCallback(callback, holder)));
            ((PaymentViewCallbacks) paymentService).onPaymentError(cardData);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("payment");
            throw null;
        }
    }
}
