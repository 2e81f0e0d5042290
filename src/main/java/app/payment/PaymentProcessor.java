/*
 * Wraps one PaymentModel and its controller for a caller that starts, continues and cancels a
 * payment. startPayment records the request and, only for SBP, starts the controller's SBP flow.
 * submitCvn pays with a saved card. Both hand their promise to track, which keeps it as outcome
 * and frees the session on settling. Every outcome the caller hears is posted to the main thread.
 */
package app.payment;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import app.async.Promise;
import app.async.Promises;
import app.payment2.CvnCallbackHolder;
import app.payment2.RedirectUriListener;
import app.payments.PaymentApi;
import billing.BillingService;
import bindings.MethodPerformer;
import bindings.PaymentController;
import bindings.PaymentModel;
import bindings.PaymentResponse;
import bindings.PaymentRepository;
import bindings.PaymentState;
import ixvolia.Callback;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import payment.kit.OrderDetails;
import payment.kit.Payer;
import payment.kit.PaymentError;
import payment.kit.PaymentInfo;
import payment.kit.PaymentOption;
import payment.kit.PollingResult;
import payments.googlepay.GooglePayPaymentHandler;

/**
 * A started payment as the caller holds it: startPayment picks the payment method (SBP pays at
 * once through the bank's link, a saved card once its CVN is submitted, a new card once the form
 * hands it over). The outcome reaches the startPayment callback and then the session is freed; a
 * later start, such as the processing page's check, gets the outcome of the payment on its way. A
 * cancelled payment frees the session at once, and its poll that ends later frees no later session.
 */
public final class PaymentProcessor implements PaymentApi.AuthResult, ConfigHolder {
    public final PaymentModel model;
    /**
     * Reached only through finish, so it runs at most once, however many times cancel or settling
     * promises call finish.
     */
    public final Function0 onFinished;
    /**
     * Gains one entry per start that is not replayed from outcome.
     */
    public final ArrayList<PaymentInfo> history = new ArrayList<>();
    public PaymentInfo paymentInfo;
    /**
     * Set by the last start that was not replayed; null until then.
     */
    public Callback<PollingResult, PaymentError> callbacks;
    public RedirectUriListener redirectUriListener;
    /** The payment on its way, once a method has paid. */
    public Promise outcome;
    /** Whether this payment's session was freed. */
    public boolean finished;

    public PaymentProcessor(PaymentModel model, Function0 onFinished) {
        this.model = model;
        this.onFinished = onFinished;
        model.performer = new MethodPerformer() {
            @Override
            public void onRedirect(String url) {
                // The screens hear the bank's page or link on the main thread.
                onMain(() -> {
                    // The listener is read when the posted task runs, so one set after the
                    // redirect but before the task still receives it; with none set, the link goes
                    // nowhere.
                    RedirectUriListener listener = PaymentProcessor.this.redirectUriListener;
                    if (listener != null) {
                        listener.onRedirect(Uri.parse(url));
                    }
                });
            }

            @Override
            public void onFinished() {
            }
        };
    }

    /**
     * The session graph's coordinator (PaymentCoordinatorProvider): the order is paid through a
     * controller made of the billing service's values; the other values are not read here.
     */
    public PaymentProcessor(PaymentRepository paymentRepository, CvnCallbackHolder merchantSettings, Payer payer, OrderDetails order, GooglePayPaymentHandler googlePayHandler, BillingService billingService, List paymentMethods, boolean debugMode, Function0 onFinished) {
        this(new PaymentModel(controllerOf(billingService), order), onFinished);
    }

    private static PaymentController controllerOf(BillingService billingService) {
        // The token is read once and wrapped in an already resolved promise, so the controller
        // keeps the value of this moment.
        PaymentController controller = new PaymentController(billingService.payerInfo, billingService.showSbpTokensFlag, Promises.resolved(billingService.paymentToken.getValue()), billingService.diehardBackendApi, billingService.mobileBackendApi, null, billingService.pollingConfig);
        controller.googlePayBinder = billingService.payBinding;
        return controller;
    }

    @Override
    public final boolean checkOption(PaymentOption option) {
        return false;
    }

    @Override
    public final PaymentState getState() {
        return this.model.controller.paymentState;
    }

    /** The payment model the session keeps (PaymentTokenCallback). */
    @Override
    public final PaymentState getConfig() {
        return this.model.controller.paymentState;
    }

    @Override
    public final ArrayList getHistory() {
        return this.history;
    }

    @Override
    public final void cancel() {
        // The controller is told first; a poll that settles later reaches finish again and is
        // stopped by the finished flag.
        this.model.controller.cancelPayment();
        finish();
    }

    /**
     * synchronized makes the check and the set one step, so cancel and a settling promise on
     * different threads cannot both invoke onFinished.
     */
    private synchronized void finish() {
        if (!this.finished) {
            this.finished = true;
            this.onFinished.invoke();
        }
    }

    @Override
    public final void setRedirectUriListener(RedirectUriListener listener) {
        this.redirectUriListener = listener;
    }

    @Override
    public final void startPayment(PaymentInfo paymentInfo, String value, Callback<PollingResult, PaymentError> callback) {
        // A start after a tracked payment leaves paymentInfo, callbacks and history as they are,
        // and attaches the new callback to the stored promise.
        if (this.outcome != null) {
            this.outcome.onSuccess(new ResultHandler(callback)).onError(error -> {
                onMain(() -> callback.onError(PaymentError.Factory.from((Throwable) error)));
                return kotlin.Unit.INSTANCE;
            });
            return;
        }
        this.paymentInfo = paymentInfo;
        this.callbacks = callback;
        this.history.add(paymentInfo);
        // Only SBP starts anything here; any other kind only records the request and its callback.
        if (paymentInfo instanceof PaymentInfo.PaySbp) {
            // The bank's link reaches the redirect listener, which opens the chosen bank's app.
            track(this.model.controller.startSbpPayment(url -> this.model.performer.onRedirect(url), status -> {
            }, null).then(new ResultHandler(callback)));
        }
    }

    /** The id of the initiated payment on the backend, or null before initiation. */
    public final String sessionId() {
        PaymentResponse response = this.model.controller.paymentResponse;
        return response != null ? response.purchaseToken : null;
    }

    public final void submitCvn(PaymentInfo.Card card, String cvn) {
        // Reports through the callback of the last recorded start; with none, ResultHandler and
        // track skip reporting but the session is still freed.
        track(this.model.controller.payWithSavedCard(card.bindingId, cvn, null, this.model.performer).then(new ResultHandler(this.callbacks)));
    }

    /** Frees the session once the payment settles, then reports a failure to the caller. */
    public final void track(Promise promise) {
        Callback<PollingResult, PaymentError> callback = this.callbacks;
        // outcome is set before the promise settles, so a start that arrives while this payment is
        // still running joins it instead of starting another.
        this.outcome = promise;
        // finish is registered for both success and failure, so the session is freed on either
        // path.
        promise.finallyDo(() -> {
            finish();
            return kotlin.Unit.INSTANCE;
        }).onError(error -> {
            if (callback != null) {
                onMain(() -> callback.onError(PaymentError.Factory.from((Throwable) error)));
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The caller's screens hear the payment on the main thread. */
    public static void onMain(Runnable runnable) {
        // A new Handler is made per call, and the task is always posted, so it runs later even
        // when called on the main thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Hands a paid payment's outcome to the caller. */
    public static final class ResultHandler extends Lambda implements Function1 {
        public final Callback<PollingResult, PaymentError> callbacks;

        public ResultHandler(Callback<PollingResult, PaymentError> callbacks) {
            super(1);
            this.callbacks = callbacks;
        }

        @Override
        public final Object invoke(Object obj) {
            // The settled value is not read: every success reaches the caller as
            // PollingResult.SUCCESS.
            if (this.callbacks != null) {
                onMain(() -> this.callbacks.onSuccess(PollingResult.SUCCESS));
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
