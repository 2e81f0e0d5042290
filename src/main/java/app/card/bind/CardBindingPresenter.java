/*
 * Drives the binding of payment methods: starting card binding, binding and verifying sbp tokens,
 * unbinding cards and removing tokens. Each operation hands the work to bindingApi or to the
 * router's service and wires the asynchronous outcome to the caller's callback. It does this
 * through the Dispatch* function objects, which post results to Dispatcher and do not call back
 * directly. bindCompletion and sbpBindCompletion each mark one pending binding of their kind;
 * while either is set, another request of that kind fails at once. UriResultCallback sorts card
 * binding results into redirects, a finish signal and the bound card.
 */
package app.card.bind;

import android.net.Uri;
import android.os.Parcelable;

import bindings.BindingService;
import bindings.ChallengeType;
import challenger.VerifyCallback;
import ixvolia.Callback;
import app.payments.PaymentApi;
import paymentkit.BindingCallbacks;
import payment.kit.BoundCard;
import paymentkit.CardBindingResult;
import paymentkit.CardId;
import payment.kit.PaymentError;
import paymentkit.SbpBindingResult;
import payment.sbp.SbpCallback;
import payment.select.RemoveMethodCallback;

public final class CardBindingPresenter implements PaymentApi.Presenter {
    /**
     * Pending card binding completion; bindCard sets it, and nothing in this class resets it.
     */
    public Callback<BoundCard, PaymentError> bindCompletion;
    /**
     * Pending sbp binding callback; bindSbpToken sets it, and the finallyDo step of that same
     * request clears it so a later sbp binding is accepted.
     */
    public Callback<SbpBindingResult, PaymentError> sbpBindCompletion;
    public final CardBindingRouter router;
    public final BindingService bindingApi;
    /**
     * Told through startBinding that a card binding has begun; the binding flow itself runs
     * outside this class.
     */
    public final BindingCallbacks resultHandler;
    /**
     * Set to true on construction and by bindCard, and set to false by bindSbpToken.
     */
    public boolean isActive;

    public CardBindingPresenter(CardBindingRouter router, BindingService bindingApi, BindingCallbacks resultHandler) {
        this.router = router;
        this.bindingApi = bindingApi;
        this.resultHandler = resultHandler;
        isActive = true;
    }

    // Starts the card binding flow; fails if a binding is already pending
    @Override
    public final void bindCard(Callback<BoundCard, PaymentError> completion) {
        ii.l_2.f("completion", completion);
        // Only one card binding may run at a time: a second call gets an error and the first
        // completion is kept until the card result arrives (PaymentSheetController.onPaymentResult
        // clears bindCompletion).
        if (bindCompletion != null) {
            Parcelable.Creator<PaymentError> creator = PaymentError.CREATOR;
            completion.onError(PaymentError.Factory.fromMessage("Failed to bind card. \"bindCompletion\" is not null"));
            return;
        }
        // Stored before startBinding, so any bindCard call made while the flow is starting is
        // already rejected.
        bindCompletion = completion;
        isActive = true;
        resultHandler.startBinding();
    }

    public final void subscribe(Callback completion) {
        bindCard(completion);
    }

    // Binds an sbp token; fails if an sbp binding is already pending
    public final void bindSbpToken(SbpCallback callback, String token) {
        if (this.sbpBindCompletion != null) {
            Parcelable.Creator<PaymentError> creator = PaymentError.CREATOR;
            callback.onError(PaymentError.Factory.fromMessage("Failed to bind sbp token. \"bindSbpTokenCompletion\" is not null"));
            return;
        }
        // Claimed before the service call, so an overlapping sbp request fails at once and does
        // not start a second binding.
        this.sbpBindCompletion = callback;
        isActive = false;
        // Redirect URLs reach the callback through this listener as SbpBindingResult.Redirect,
        // apart from the final token result.
        RedirectListener redirectListener = new RedirectListener(callback);
        // finallyDo releases the pending slot. then maps an SbpTokenResponse to a posted
        // SbpBindingResult.Token, and catchError maps an ExceptionEvent to a posted PaymentError.
        bindingApi.bindSbpToken(token, redirectListener).finallyDo(() -> {
            sbpBindCompletion = null;
            return kotlin.Unit.INSTANCE;
        }).then(new DispatchSbpResult(callback)).catchError(new DispatchSbpError(callback));
    }

    // Cancels any current binding flow
    public final void cancelBinding() {
        // Cancels both the router's service and bindingApi; neither pending completion field is
        // changed here.
        router.service.cancel();
        bindingApi.cancel();
    }

    // Unbinds the card with the given id
    public final void unbindCard(CardId cardId, Callback<kotlin.Unit, PaymentError> completion) {
        ii.l_2.f("cardId", cardId);
        CardBindingRouter router = this.router;
        // The raw string is taken out of the CardId because the router's service takes the id as a
        // String.
        String id = cardId.value;
        ii.l_2.f("cardId", id);
        // Failures are handed to DispatchBindResult, which posts an ErrorAction that gives the
        // completion a PaymentError built from the ExceptionEvent.
        router.service.unbindCard(id).then(new DispatchUnbindSuccess(completion)).catchError(new DispatchBindResult(completion));
    }

    // Removes the token with the given id
    public final void getToken(RemoveMethodCallback callback, String tokenId) {
        ii.l_2.f("tokenId", tokenId);
        // DispatchCompletion discards the UnbindResult and posts a Unit success; DispatchError
        // posts the failure as a PaymentError.
        bindingApi.unbindSbpToken(tokenId).then(new DispatchCompletion(callback)).catchError(new DispatchError(callback));
    }

    // Verifies the code entered by the user
    public final void verifyCode(String token, String verificationId, String guess, ChallengeType params,
            VerifyCallback completion) {
        ii.l_2.f("verificationId", verificationId);
        ii.l_2.f("guess", guess);
        ii.l_2.f("completion", completion);
        // A successful check posts the TokenData unchanged through SuccessAction; a failure is
        // posted as a PaymentError through ErrorResultAction.
        bindingApi.verifySbpToken(token, verificationId, guess, params).then(new DispatchSuccess(completion)).catchError(new DispatchFailure(completion));
    }

    // Routes binding flow results: redirects and finishes go to the callbacks,
    // the bound card and errors go to the completion
    public static final class UriResultCallback implements Callback {
        public final BindingCallbacks callbacks;
        /**
         * Receives only the bound card and errors; redirects and the finish signal go to
         * callbacks.
         */
        public final Callback<BoundCard, PaymentError> completion;

        public UriResultCallback(BindingCallbacks callbacks, Callback<BoundCard, PaymentError> completion) {
            ii.l_2.f("callbacks", callbacks);
            this.callbacks = callbacks;
            this.completion = completion;
        }

        @Override
        public final void onError(Object o) {
            PaymentError error = (PaymentError) o;
            ii.l_2.f("error", error);
            // The error is forwarded as is; it was already posted to Dispatcher by the Dispatch*
            // handler that reached this method.
            completion.onError(error);
        }

        @Override
        public final void onSuccess(Object o) {
            CardBindingResult value = (CardBindingResult) o;
            ii.l_2.f("value", value);
            // Checks run in order: Redirect, then the Finished singleton, then Bound. A result of
            // any other type triggers no callback.
            boolean isRedirect = value instanceof CardBindingResult.Redirect;
            BindingCallbacks callbacks = this.callbacks;
            if (isRedirect) {
                // The redirect arrives as a URL string and is parsed into an android Uri before it
                // is opened.
                Uri uri = Uri.parse(((CardBindingResult.Redirect) value).url);
                ii.l_2.e("parse(value.url)", uri);
                callbacks.openUrl(uri);
            } else if (ii.l_2.a(value, CardBindingResult.Finished.INSTANCE)) {
                callbacks.onBindingFinished();
            } else if (value instanceof CardBindingResult.Bound) {
                CardBindingResult.Bound bound = (CardBindingResult.Bound) value;
                completion.onSuccess(bound.boundCard);
            }
        }
    }
}
