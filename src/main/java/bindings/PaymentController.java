/*
 * Drives purchases: initiatePayment waits for the token promise and sends the payment request, and
 * the pay methods then supply a new card, a stored card or SBP for it. The instance pay methods
 * first call prepareSession, which joins the purchase token of paymentResponse with an email, and
 * then flatMap into a payment step. The new-card, stored-card and new-SBP flows build a request,
 * poll PaymentService under a fixed name and hand the reply to ProcessResponseFunction or
 * ResolveHandler. Result checking goes through runCheckPolling, which keeps its cancellation flag
 * in a shared field; cancelPayment flips that flag and ResetHandler clears it. isPaymentToken, set
 * during initiation, decides in prepareSession whether a missing email is accepted.
 */
package bindings;

import analytics.AnalyticsEvent;
import async.DispatchedHandler;
import analytics.EventReporter;
import app.async.EventParamsBuilder;
import async.Job;
import app.async.MutableFlag;
import app.async.Promise;
import async.PromiseResult;
import async.Promises;
import async.Scopes;
import java.util.ArrayList;
import java.util.List;
import settings.SettingsHolder;

public final class PaymentController implements FlagLoader {
    public final SettingsHolder settings;
    /**
     * Forwarded unchanged into every PaymentRequest that InitiateFlow builds.
     */
    public final SbpTokensMode sbpTokensMode;
    /**
     * Each initiatePayment call flatMaps this same promise, so every initiation uses the token it
     * yields.
     */
    public final Promise<Token> tokenSource;
    public final PaymentService api;
    public final PaymentState paymentState;
    public final EventReporter analytics;
    /**
     * Its scheduler and executor back the Job of each status poll in runCheckPolling.
     */
    public final Dispatcher dispatcher;
    // Set by the graph where Google Pay tokens can be bound (GooglePayBinderFactory).
    public GooglePayBinding googlePayBinder;
    /**
     * Must be non-null before a pay method or getPaymentResult runs, or requireResponse rejects
     * with PaymentException code 2.
     */
    public PaymentResponse paymentResponse;
    /**
     * Copied as the third value of every PurchaseData that prepareSession builds.
     */
    public String payload;
    /**
     * Flag of the current status poll; null when no poll holds one, and after cancelPayment or
     * ResetHandler runs.
     */
    public MutableFlag cancellation;
    /**
     * Set by InitiateFlow from the token's "payment:" prefix and false until then; when true,
     * prepareSession rejects a missing email with code 23.
     */
    public boolean isPaymentToken;

    public PaymentController(SettingsHolder publicSettings, SbpTokensMode tokenProvider, PromiseResult tokenSource, PaymentService api, PaymentState stateRetrier, EventReporter analytics, Dispatcher dispatcher) {
        this.settings = publicSettings;
        this.sbpTokensMode = tokenProvider;
        this.tokenSource = tokenSource;
        this.api = api;
        this.paymentState = stateRetrier;
        this.analytics = analytics;
        this.dispatcher = dispatcher;
    }

    /**
     * Builds a GooglePayBindRequest from the OAuth token, the purchase token and email in values,
     * and the card and address strings. It polls the request as supply_google_pay and passes the
     * reply to ProcessResponseFunction, as the card flows do. It takes PurchaseData directly
     * instead of calling prepareSession.
     */
    public static final Promise startGooglePay(PaymentController controller, PurchaseData values, String card, String address, MethodPerformer callback) {
        GooglePayBindRequest request = new GooglePayBindRequest((String) controller.settings.oauthToken, values.purchaseToken, values.email, card, address);
        PaymentService api = controller.api;
        api.getClass();
        return PollingRequests.poll("supply_google_pay", new PaymentResultAction(api, request)).flatMap(new ProcessResponseFunction(controller, values, callback));
    }

    /**
     * Starts status polling for url with a ResultHandler assembled from ResultPoller,
     * StatusHandler and ErrorHandler, each wrapping the same callback.
     */
    public static final Promise retryCheck(PaymentController controller, String url, MethodPerformer callback) {
        // Throws NullPointerException for a null controller before any handler is built.
        controller.getClass();
        ResultPoller poller = new ResultPoller(callback);
        StatusHandler statusHandler = new StatusHandler(callback);
        return controller.runCheckPolling(url, new PaymentResultHandler(poller, statusHandler, new ErrorHandler(callback)));
    }

    @Override
    public final Promise startSbpPayment(SbpStep strategy, SessionCallback callback, String email) {
        ii.l_2.f("strategy", strategy);
        ii.l_2.f("callback", callback);
        AnalyticsEvent event = AnalyticsEvents.EventFactory.createSimpleEvent("sbp_payment");
        Promise promise = prepareSession(email).flatMap(new SbpPaymentAction(this, strategy, callback));
        event.sendAsync(promise);
        return promise;
    }

    @Override
    public final Promise<PaymentResult> payWithNewCard(NewCard card, String email, MethodPerformer callback) {
        ii.l_2.f("card", card);
        ii.l_2.f("callback", callback);
        EventParamsBuilder params = new EventParamsBuilder(null);
        params.setBoolean("bind_card", card.bindCard);
        AnalyticsEvent event = AnalyticsEvents.EventFactory.createEvent("new_card_payment", params);
        Promise promise = prepareSession(email).flatMap(new PaymentController.NewCardFlow(callback, this, card));
        event.sendAsync(promise);
        return promise;
    }

    @Override
    public final Promise<PaymentResult> payWithSavedCard(String methodId, String cvn, String email, MethodPerformer callback) {
        ii.l_2.f("methodId", methodId);
        ii.l_2.f("cvn", cvn);
        ii.l_2.f("callback", callback);
        EventParamsBuilder params = new EventParamsBuilder(null);
        params.setString("card_id", methodId);
        AnalyticsEvent event = AnalyticsEvents.EventFactory.createEvent("existing_card_payment", params);
        Promise promise = prepareSession(email).flatMap(new PaymentController.StoredCardFlow(callback, this, methodId, cvn));
        event.sendAsync(promise);
        return promise;
    }

    @Override
    public final Promise<PaymentResult> payWithNewSbp(String email, SessionCallback callback) {
        ii.l_2.f("callback", callback);
        AnalyticsEvent event = AnalyticsEvents.EventFactory.createSimpleEvent("new_sbp_payment");
        Promise promise = prepareSession(email).flatMap(new PaymentController.NewSbpFlow(this, callback));
        event.sendAsync(promise);
        return promise;
    }

    @Override
    public final void cancelPayment() {
        if (this.cancellation != null) {
            EventParamsBuilder params = new EventParamsBuilder(null);
            params.setBoolean("in_progress", true);
            AnalyticsEvents.EventFactory.createEvent("cancelled_payment", params).send();
            MutableFlag flag = this.cancellation;
            ii.l_2.c(flag);
            flag.value = true;
            this.cancellation = null;
        }
    }

    @Override
    public final Promise<PaymentResult> getPaymentResult(MethodPerformer callback) {
        ii.l_2.f("callback", callback);
        return requireResponse().flatMap(new PaymentController.ReceiveResponse(this, callback));
    }

    /**
     * Wraps paymentResponse in a promise, so a missing response fails the chain as a rejection
     * instead of a thrown exception.
     */
    public final PromiseResult requireResponse() {
        PaymentResponse response = this.paymentResponse;
        return response != null ? Promises.resolved(response) : Promises.rejected(new PaymentException(2, 1, null, "Unable to perform payment: payment is not initialized."));
    }

    /**
     * Resolves to a PurchaseData holding the purchase token, the email and payload. The two
     * promises are added in a fixed order that CombineValues reads by index. An explicit email
     * argument takes precedence over settings.email. With isPaymentToken true, the missing-email
     * branch always rejects with code 23, whatever the OAuth token is; with it false, the outcome
     * hinges on the same check applied to settings.oauthToken.
     */
    public final Promise<PurchaseData> prepareSession(String email) {
        List<Promise> promises = new ArrayList<>();
        
        // Promise 1: purchase token of the initiated payment
        promises.add(requireResponse().map(PaymentUrlMapper.INSTANCE));
        
        // Promise 2: Get Email
        String userEmail = email;
        if (userEmail == null) {
            userEmail = (String) this.settings.email;
        }
        
        PromiseResult result;
        if (com.yandex.passport.api.x_2.H(userEmail)) {
            // No email: allowed only for a non-payment token with an OAuth token present
            String authToken = (String) this.settings.oauthToken;
            if (!isPaymentToken && !com.yandex.passport.api.x_2.H(authToken)) {
                 // Resolving to an empty string lets the joined promise complete, so the payment
                 // goes on without an email.
                 result = Promises.resolved("");
            } else {
                 result = Promises.rejected(new PaymentException(23, 1, null, "Unable to perform payment: email was not provided."));
            }
        } else {
            result = Promises.resolved(userEmail);
        }
        promises.add(result);

        // The raw List cast lets the two promises be joined; the joined list of values then
        // reaches CombineValues.
        return Promises.all((List) promises).map(new CombineValues(this));
    }

    /**
     * Builds the payment only once the token promise resolves; InitiateFlow does the work.
     */
    public final Promise<PaymentResponse> initiatePayment(PaymentParams params, boolean isSbp) {
        PaymentController.InitiateFlow flow = new PaymentController.InitiateFlow(this, params, isSbp);
        return this.tokenSource.flatMap(flow);
    }

    /**
     * Starts a status poll. A fresh flag replaces any earlier one in cancellation and is given to
     * a Job on dispatcher, so cancelPayment can reach this poll. CheckStatusCall produces each
     * check_payment request and SuccessForwarder passes each response to callback.checkResponse.
     * After that, ErrorForwarder calls callback.handleResponse, SuccessPaymentLogger reports
     * success, CheckStatusErrorHandler logs and reports failures while keeping them rejected, and
     * ResetHandler clears the flag.
     */
    public final Promise<PaymentResult> runCheckPolling(String delegationUrl, ResultHandler callback) {
        MutableFlag cancellation = new MutableFlag();
        this.cancellation = cancellation;
        return Scopes.poll(new PaymentController.CheckStatusCall(this, delegationUrl), new SuccessForwarder(callback), 
            new Job(null, new DispatchedHandler(this.dispatcher.scheduler), this.dispatcher.executor, cancellation))
            .flatMap(new ErrorForwarder(callback))
            .map(SuccessPaymentLogger.INSTANCE)
            .flatMapError(CheckStatusErrorHandler.INSTANCE)
            .finallyDo(new PaymentController.ResetHandler(this));
    }

    // --- Inner Classes & Flows ---

    private final class NewCardFlow extends ii.m_2 implements kotlin.jvm.functions.Function1 {
        final MethodPerformer callback;
        final PaymentController controller;
        final NewCard card;

        NewCardFlow(MethodPerformer callback, PaymentController controller, NewCard card) {
            super(1);
            this.callback = callback;
            this.controller = controller;
            this.card = card;
        }

        @Override
        public final Object invoke(Object obj) {
            PurchaseData values = (PurchaseData) obj;
            ii.l_2.f("values", values);
            PaymentController controller = this.controller;
            NewCard card = this.card;
            
            NewCardRequest request = new NewCardRequest(
                (String) controller.settings.oauthToken, values.purchaseToken, values.email,
                card.number, card.expirationMonth, card.expirationYear, card.cvn, card.bindCard
            );
            
            PaymentService api = controller.api;
            api.getClass();
            return PollingRequests.poll("supply_new_card", new PaymentRetryAction(api, request))
                .flatMap(new ProcessResponseFunction(controller, values, this.callback));
        }
    }

    private final class StoredCardFlow extends ii.m_2 implements kotlin.jvm.functions.Function1 {
        final String cvn;
        final PaymentController controller;
        final MethodPerformer callback;
        final String methodId;

        StoredCardFlow(MethodPerformer callback, PaymentController controller, String methodId, String cvn) {
            super(1);
            this.callback = callback;
            this.controller = controller;
            this.methodId = methodId;
            this.cvn = cvn;
        }

        @Override
        public final Object invoke(Object obj) {
            PurchaseData values = (PurchaseData) obj;
            ii.l_2.f("values", values);
            PaymentController controller = this.controller;
            
            StoredCardRequest request = new StoredCardRequest(
                (String) controller.settings.oauthToken, values.purchaseToken, values.email, 
                this.methodId, this.cvn
            );
            
            PaymentService api = controller.api;
            api.getClass();
            return PollingRequests.poll("supply_stored_card", new StoredCardAction(api, request))
                .flatMap(new ProcessResponseFunction(controller, values, this.callback));
        }
    }

    private final class NewSbpFlow extends ii.m_2 implements kotlin.jvm.functions.Function1 {
        final SessionCallback callback;
        final PaymentController controller;

        NewSbpFlow(PaymentController controller, SessionCallback callback) {
            super(1);
            this.callback = callback;
            this.controller = controller;
        }

        @Override
        public final Object invoke(Object obj) {
            PurchaseData values = (PurchaseData) obj;
            ii.l_2.f("values", values);
            PaymentController controller = this.controller;
            
            NewSbpRequest request = new NewSbpRequest((String) controller.settings.oauthToken, values.purchaseToken, values.email);
            PaymentService api = controller.api;
            api.getClass();
            return PollingRequests.poll("supply_new_sbp_pay", new NewSbpAction(api, request))
                .flatMap(new ResolveHandler(controller, values, this.callback));
        }
    }

    private final class InitiateFlow extends ii.m_2 implements kotlin.jvm.functions.Function1 {
        final boolean isSbp;
        final PaymentController controller;
        final PaymentParams params;

        InitiateFlow(PaymentController controller, PaymentParams params, boolean isSbp) {
            super(1);
            this.params = params;
            this.controller = controller;
            this.isSbp = isSbp;
        }

        @Override
        public final Object invoke(Object obj) {
            ii.l_2.f("token", (Token) obj);
            PaymentController controller = this.controller;
            // The prefix test is case-sensitive: "payment:abc" sets true, while "Payment:abc" and
            // "abc" set false.
            controller.isPaymentToken = kotlin.text.StringsKt.startsWith(((Token) obj).token, "payment:", false);
            
            PaymentRequest request = new PaymentRequest(
                ((Token) obj).token, (String) controller.settings.email, this.isSbp, 
                controller.sbpTokensMode, this.params
            );
            
            AnalyticsEvent event = AnalyticsEvents.EventFactory.createSimpleEvent("initiated_payment");
            PaymentState state = controller.paymentState;
            state.getClass();
            RetryPolicy policy = RetryPolicy.retryOnce;
            Promise promise = state.client.retry(request, StatusResultMapper.INSTANCE, policy)
                .flatMap(new InitiateResponseHandler(controller, (Token) obj));
            event.sendAsync(promise);
            return promise;
        }
    }

    private final class CheckStatusCall extends ii.m_2 implements kotlin.jvm.functions.Function0 {
        final String delegationUrl;
        final PaymentController controller;

        CheckStatusCall(PaymentController controller, String url) {
            super(0);
            this.controller = controller;
            this.delegationUrl = url;
        }

        @Override
        public final Object invoke() {
            PaymentController controller = this.controller;
            CheckPaymentRequest request = new CheckPaymentRequest(this.delegationUrl);
            PaymentService api = controller.api;
            api.getClass();
            return PollingRequests.poll("check_payment", new CheckPaymentCall(api, request));
        }
    }

    private final class ResetHandler extends ii.m_2 implements kotlin.jvm.functions.Function0 {
        final PaymentController controller;

        ResetHandler(PaymentController controller) {
            super(0);
            this.controller = controller;
        }

        @Override
        public final Object invoke() {
            this.controller.cancellation = null;
            return uh.u_2.a;
        }
    }

    private final class ReceiveResponse extends ii.m_2 implements kotlin.jvm.functions.Function1 {
        final PaymentController controller;
        final MethodPerformer callback;

        ReceiveResponse(PaymentController controller, MethodPerformer callback) {
            super(1);
            this.controller = controller;
            this.callback = callback;
        }

        @Override
        public final Object invoke(Object obj) {
            ii.l_2.f("response", (PaymentResponse) obj);
            String url = ((PaymentResponse) obj).purchaseToken;
            return PaymentController.retryCheck(this.controller, url, this.callback);
        }
    }

    private final class CombineValues extends ii.m_2 implements kotlin.jvm.functions.Function1 {
        final PaymentController controller;

        CombineValues(PaymentController controller) {
            super(1);
            this.controller = controller;
        }

        @Override
        public final Object invoke(Object obj) {
            ii.l_2.f("res", (List) obj);
            Object second = ((List) obj).get(0);
            Object third = ((List) obj).get(1);
            PurchaseData values = new PurchaseData((String) second, (String) third, this.controller.payload);
            return values;
        }
    }
}
