/*
 * Acts as the entry point of the payment client. The constructor builds one PaymentComponent graph
 * from the caller's settings and keeps its card-binding presenter and session details; later calls
 * take their loaders, repositories and presenters from that graph. startBinding creates a session
 * component, stores it in activeSession and runs the processor's model chain. activeSession is
 * cleared by the ClearComponent function handed to the session, or by ResultCallback on error, and
 * any start while it is set fails at once. onCvnChanged and onPaymentError act only while a
 * session exists, while onPaymentResult completes a pending bind through the presenter.
 */
package app.payment;

import android.content.Context;
import android.os.Parcelable;

import androidx.fragment.app.o_2;

import tracking.EventTracker;

import app.card.bind.CardBindingPresenter;
import app.card.bind.CardBindingRouter;
import app.card.bind.DispatchErrorAlt;
import app.card.bind.DispatchErrorSimple;
import app.card.bind.DispatchToken;
import app.card.bind.DispatchTokenAlt;

import bindings.AllDoneMapper;
import bindings.AnalyticsEvents;
import bindings.BackendApi;
import bindings.BackendError;
import bindings.PaymentMethodsConverter;
import bindings.PaymentMethodsMapper;
import bindings.PaymentMethodsRepository;
import bindings.PaymentMethodsRequest;
import bindings.PaymentModel;
import bindings.ProcessResultMapper;
import bindings.ProcessUnitMapper;
import bindings.ReadyUnitMapper;
import bindings.ResponseDecoder;
import bindings.NewCard;
import bindings.RetryPolicy;
import bindings.StateCheckStep;
import bindings.StateProcessStep;
import bindings.StateReadyMapper;
import bindings.SubmitResultStep;
import bindings.SbpTokensMode;

import common.CommonModule;

import core.CoreModule;

import di.PaymentComponent;
import di.SessionComponent;

import ii.l_2;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import loader.BrowserCardsErrorHandler;
import loader.BrowserCardsSuccessHandler;
import loader.PaymentOptionsErrorHandler;
import loader.PaymentOptionsLoader;
import loader.PaymentOptionsSuccessHandler;

import ixvolia.Awaiter;
import ixvolia.Callback;
import ixvolia.ErrorMapper;

import app.core.AppInfo;
import payment.kit.BoundCard;
import paymentkit.PaymentPayer;
import payment.kit.CardNetworks;
import payment2.PaymentTheme;
import paymentkit.ColorScheme;
import payment.kit.ConsoleLoggingMode;
import payment.kit.DeepLinkTarget;
import payment.kit.OrderDetails;
import paymentkit.Environment;
import payment.kit.PaymentError;
import payment.kit.PaymentInfo;
import paymentkit.CardFilter;
import payment.kit.PaymentResult;
import app.payment2.CvnCallbackHolder;
import payment.kit.PaymentToken;
import payment.kit.Merchant;

import payment.sbp.PaymentOptionsCallback;

import app.async.Promises;
import app.async.TimeUtils;

import app.payments.PaymentApi;
import app.payments.PaymentUtils;
import sdk.SessionDetails;

import uh.u_2;

/**
 * Implements both the client API and the view callbacks, so the view reports CVN edits, errors and
 * results into the same object that started the payment.
 */
public final class PaymentSheetController implements PaymentApi, PaymentViewCallbacks {
    /**
     * Holds the session of the payment in progress. While it is non-null, startBinding rejects new
     * payments; while it is null, the CVN and error callbacks do nothing.
     */
    public SessionComponent activeSession;
    /**
     * Only the value 3 writes the analytics entries, both here in the constructor and later in
     * startBinding.
     */
    public final int metricaInitMode;
    /**
     * Holds the graph built once in the constructor; every provider used below comes from it.
     */
    public final PaymentComponent paymentFlow;
    /**
     * Holds the presenter taken from the graph at construction. getSettings returns it, and
     * onPaymentResult uses it to finish a pending bind.
     */
    public final CardBindingPresenter googlePay;
    public final SessionDetails sessionDetails;

    public PaymentSheetController(Context context, PaymentPayer buttonBinder, Merchant serviceToken, CvnCallbackHolder resultListener, ColorScheme checkoutParams, boolean enabled, boolean option, String label, int number, PaymentTheme checkoutOptions, boolean setting, boolean toggle, String note, String tag, AppInfo accountSlabViewModel, List list, CardFilter paymentMethodsFilter, Environment environment, ConsoleLoggingMode consoleLoggingMode, CardNetworks gpayAllowedCardNetworks, int metricaInitMode) {
        l_2.f("context", context);
        l_2.f("appInfo", accountSlabViewModel);
        l_2.f("browserCards", list);
        l_2.f("paymentMethodsFilter", paymentMethodsFilter);
        l_2.f("environment", environment);
        l_2.f("consoleLoggingMode", consoleLoggingMode);
        l_2.f("gpayAllowedCardNetworks", gpayAllowedCardNetworks);
        o_2.c("metricaInitMode", metricaInitMode);
        this.metricaInitMode = metricaInitMode;
        // Turns the enabled flag into a mode, so true gives SbpTokensMode.enabled and false gives
        // disabled. The other primitives are boxed because the component takes objects.
        SbpTokensMode switchState = enabled ? SbpTokensMode.enabled : SbpTokensMode.disabled;
        Boolean boxedOption = Boolean.valueOf(option);
        boxedOption.getClass();
        Integer boxedNumber = Integer.valueOf(number);
        boxedNumber.getClass();
        Boolean boxedSetting = Boolean.valueOf(setting);
        boxedSetting.getClass();
        Boolean boxedToggle = Boolean.valueOf(toggle);
        boxedToggle.getClass();
        // Argument order must match the PaymentComponent constructor. Several arguments share a
        // type (Boolean, String), so swapping two of them would still compile.
        PaymentComponent component = new PaymentComponent(new CoreModule(), new payment.injection.PaymentModule(), new CommonModule(), context, buttonBinder, serviceToken, resultListener, checkoutParams, switchState, boxedOption, tag, label, boxedNumber, checkoutOptions, boxedSetting, boxedToggle, note, accountSlabViewModel, list, paymentMethodsFilter, gpayAllowedCardNetworks, environment, consoleLoggingMode);
        this.paymentFlow = component;
        // Both values are fetched once and cached, so getSettings and getSessionDetails return the
        // same instance on every call.
        this.googlePay = component.cardBindingPresenterProvider.get();
        this.sessionDetails = component.sessionDetailsProvider.get();
        // With mode 3, the shared tracker's values are reset to this client's uid and service
        // token, and the tracker then reports under a fresh random UUID. With any other mode, the
        // tracker is left untouched.
        if (metricaInitMode == 3) {
            EventTracker tracker = AnalyticsEvents.eventTracker;
            Map map = (Map) tracker.values;
            // The tracker is read from a static field, so clearing it first drops the entries left
            // by an earlier client.
            map.clear();
            String uid = buttonBinder.uid;
            // The uid is optional; without it, the map holds only service_token.
            if (uid != null) {
                PaymentUtils.putEntry(map, "uid", uid);
            }
            String token = serviceToken.serviceToken;
            l_2.f("value", token);
            PaymentUtils.putEntry(map, "service_token", token);
            String uuid = UUID.randomUUID().toString();
            l_2.e("randomUUID().toString()", uuid);
            tracker.report(uuid, 2);
        }
    }

    @Override // sdk.PaymentClient
    public final CardBindingPresenter getSettings() {
        return this.googlePay;
    }

    // sdk.PaymentClient
    public final void fetchPaymentOptions(PaymentOptionsCallback callback) {
        // Each call subscribes to the loader's source again, and the two handlers route success or
        // failure to the callback.
        PaymentOptionsLoader loader = this.paymentFlow.optionsLoaderProvider.get();
        loader.getClass();
        loader.source.load().subscribe(new PaymentOptionsSuccessHandler(loader, callback), new PaymentOptionsErrorHandler(callback));
    }

    @Override // sdk.PaymentClient
    public final void startBinding(PaymentToken paymentToken, OrderDetails orderDetails, boolean option, Callback<PaymentApi.AuthResult, PaymentError> callback) {
        l_2.f("paymentToken", paymentToken);
        // Only one payment runs at a time. While a session is still active, the callback gets an
        // error right away and no state changes.
        if (this.activeSession != null) {
            Parcelable.Creator<PaymentError> creator = PaymentError.CREATOR;
            callback.onError(PaymentError.Factory.fromMessage("Failed to start payment. \"payingComponent\" is not null."));
            return;
        }
        // Builds the session from the parent graph's component, with a new TimeUtils and this
        // call's token, order details and option.
        PaymentComponent component = this.paymentFlow.component;
        Boolean boxedOption = Boolean.valueOf(option);
        boxedOption.getClass();
        // Releases the active session once the payment component is finished
        final class ClearComponent extends ii.m_2 implements kotlin.jvm.functions.Function0 {
            public ClearComponent() {
                super(0);
            }

            @Override
            public final Object invoke() {
                PaymentSheetController.this.activeSession = null;
                return u_2.a;
            }
        }
        PaymentComponent.SessionComponentImpl session = new PaymentComponent.SessionComponentImpl(component, new TimeUtils(), paymentToken, orderDetails, boxedOption, new ClearComponent());
        // In mode 3, the payment token joins the tracker values set in the constructor.
        if (this.metricaInitMode == 3) {
            EventTracker tracker = AnalyticsEvents.eventTracker;
            tracker.getClass();
            String value = paymentToken.value;
            l_2.f("value", value);
            PaymentUtils.putEntry((Map) tracker.values, "payment_token", value);
        }
        // Stored before the chain runs, so the guard above rejects overlapping starts while this
        // one is still loading.
        this.activeSession = session;
        PaymentProcessor processor = session.paymentProcessorProvider.get();
        ResultCallback resultCallback = new ResultCallback(callback, session, this);
        processor.getClass();
        PaymentModel model = processor.model;
        model.getClass();
        // Joins two chains built on model.state with Promises.all. One chain checks and then
        // processes the state; the other maps it to ready. After both finish,
        // PaymentStartedHandler reports through resultCallback, and any failure goes to
        // ViewProvider, which also holds resultCallback.
        Promises.all((List) o9.l0_2.u(model.state.then(new StateCheckStep(model)).flatMap(new StateProcessStep(model)).then(ProcessResultMapper.INSTANCE).then(ProcessUnitMapper.INSTANCE), model.state.then(StateReadyMapper.INSTANCE).then(ReadyUnitMapper.INSTANCE))).then(AllDoneMapper.INSTANCE).then(new PaymentStartedHandler(processor, resultCallback)).catchError(new ViewProvider(resultCallback));
    }

    @Override // sdk.PaymentClient
    public final void loadCards(Callback<List<DeepLinkTarget.UriTarget>, PaymentError> callback) {
        // Uses the same loader as fetchPaymentOptions, but its handlers deliver a list of
        // UriTarget entries to this callback.
        PaymentOptionsLoader loader = this.paymentFlow.optionsLoaderProvider.get();
        loader.getClass();
        loader.source.load().subscribe(new BrowserCardsSuccessHandler(callback), new BrowserCardsErrorHandler(callback));
    }

    @Override // sdk.PaymentClient
    public final PaymentResult<List<PaymentInfo>> getCardsFlow() {
        // Sends the request with RetryPolicy.retryOnce, decodes it, maps it, converts it through
        // the repository and awaits it with Awaiter.await before returning.
        PaymentMethodsRepository repository = this.paymentFlow.paymentMethodsRepositoryProvider.get();
        PaymentMethodsRequest request = new PaymentMethodsRequest(repository.params);
        BackendApi backendApi = repository.api;
        backendApi.getClass();
        RetryPolicy retryOnce = RetryPolicy.retryOnce;
        PaymentResult result = Awaiter.await(backendApi.client.request(request, ResponseDecoder.INSTANCE, retryOnce).then(PaymentMethodsMapper.INSTANCE).flatMap(new PaymentMethodsConverter(repository)), 0L);
        PaymentResult mapped;
        // A Success value is passed through unchanged. A Failure's error is cast to BackendError
        // and converted by ErrorMapper.
        if (result instanceof PaymentResult.Success) {
            mapped = new PaymentResult.Success<>(((PaymentResult.Success) result).value);
        } else {
            if (!(result instanceof PaymentResult.Failure)) {
                // Only the Success and Failure shapes are handled; any other subtype throws
                // NoWhenBranchMatchedException.
                throw new kotlin.NoWhenBranchMatchedException();
            }
            mapped = new PaymentResult.Failure<>(ErrorMapper.map((BackendError) ((PaymentResult.Failure) result).error));
        }
        return mapped;
    }

    // sdk.PaymentClient
    public final SessionDetails getSessionDetails() {
        return this.sessionDetails;
    }

    @Override // app.payment.PaymentViewCallbacks
    public final void onCvnChanged(String cvn) {
        l_2.f("cvn", cvn);
        // Without an active session, or when the payment method is not a card, the CVN is dropped
        // without notice.
        SessionComponent session = this.activeSession;
        if (session != null) {
            PaymentProcessor processor = ((PaymentComponent.SessionComponentImpl) session).paymentProcessorProvider.get();
            if (processor != null) {
                PaymentInfo paymentInfo = processor.paymentInfo;
                PaymentInfo.Card card = paymentInfo instanceof PaymentInfo.Card ? (PaymentInfo.Card) paymentInfo : null;
                if (card != null) {
                    processor.submitCvn(card, cvn);
                }
            }
        }
    }

    @Override // app.payment.PaymentViewCallbacks
    public final void onPaymentError(NewCard error) {
        PaymentProcessor processor;
        SessionComponent session = this.activeSession;
        // Ignored unless a session exists and its payment method is an external flow.
        if (session == null || (processor = ((PaymentComponent.SessionComponentImpl) session).paymentProcessorProvider.get()) == null) {
            return;
        }
        if (processor.paymentInfo instanceof PaymentInfo.ExternalFlow) {
            // Runs SubmitResultStep on the model state with the session id and a ResultHandler
            // over the processor's callbacks; processor.track takes the resulting chain.
            String sessionId = processor.sessionId();
            PaymentProcessor.ResultHandler handler = new PaymentProcessor.ResultHandler(processor.callbacks);
            PaymentModel model = processor.model;
            model.getClass();
            processor.track(model.state.flatMap(new SubmitResultStep(model, error, sessionId, handler)));
        }
    }

    @Override // app.payment.PaymentViewCallbacks
    public final void onPaymentResult(NewCard result) {
        CardBindingPresenter cardBindingPresenter = this.googlePay;
        cardBindingPresenter.getClass();
        // A result is used only when a bind is pending. bindCompletion is cleared first, so a
        // repeated result finds null and does nothing.
        Callback<BoundCard, PaymentError> callback = cardBindingPresenter.bindCompletion;
        if (callback != null) {
            cardBindingPresenter.bindCompletion = null;
            boolean active = cardBindingPresenter.isActive;
            paymentkit.BindingCallbacks resultHandler = cardBindingPresenter.resultHandler;
            CardBindingRouter cardBindingRouter = cardBindingPresenter.router;
            // While isActive is false, the result goes to bindNewCard; when it is true, the result
            // goes to bindCard with a BindingFlowListener. Both paths report through a
            // UriResultCallback that wraps the saved callback.
            if (active) {
                CardBindingPresenter.UriResultCallback uriResultCallback = new CardBindingPresenter.UriResultCallback(resultHandler, callback);
                cardBindingRouter.getClass();
                cardBindingRouter.service.bindCard(result, new CardBindingRouter.BindingFlowListener(uriResultCallback)).then(new DispatchTokenAlt(uriResultCallback)).catchError(new DispatchErrorAlt(uriResultCallback));
            } else {
                CardBindingPresenter.UriResultCallback uriResultCallback2 = new CardBindingPresenter.UriResultCallback(resultHandler, callback);
                cardBindingRouter.getClass();
                cardBindingRouter.service.bindNewCard(result).then(new DispatchToken(uriResultCallback2)).catchError(new DispatchErrorSimple(uriResultCallback2));
            }
            // Set after either path, so later results on this presenter go through bindCard.
            cardBindingPresenter.isActive = true;
        }
    }

    public payment.sbp.SbpFlow.Listener sbpListener;

    // A launch asks the wallet first: only a wallet ready to pay gets the bind, otherwise Google Pay is not available.
    @Override
    public final PaymentApi.GooglePayLauncher getGooglePayLauncher() {
        PaymentComponent flow = this.paymentFlow;
        // Each launch starts a new readiness check on the client holder. An error from that check
        // is reported the same way as a not-ready answer.
        return (iconBinder, bindCallback) -> Promises.create(new payments.googlepay.IsReadyPromiseFunction(flow.googlePayClientHolder)).subscribe(ready -> {
            // Boolean.TRUE.equals treats a null answer as not ready.
            if (Boolean.TRUE.equals(ready)) {
                flow.googlePayLauncher.launch(iconBinder, bindCallback);
            } else {
                bindCallback.onError(PaymentError.Factory.fromMessage("Google Pay is not available"));
            }
            return kotlin.Unit.INSTANCE;
        }, error -> {
            bindCallback.onError(PaymentError.Factory.fromMessage("Google Pay is not available"));
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public final void setCallback(payment.sbp.SbpFlow.Listener listener) {
        this.sbpListener = listener;
    }

    // Installed banks are the listed apps that open here; the others are every listed bank by its link.
    @Override
    public final void getInstalledBankList(Callback<List<DeepLinkTarget>, PaymentError> callback) {
        this.paymentFlow.providerRepository.getInstalledBankList(new payment.sbp.SbpBanksCallback() {
            @Override
            public void onSuccess(List<DeepLinkTarget.ResolvedAppTarget> banks) {
                // Copies the resolved app targets into a new list, so they fit the callback's List
                // of DeepLinkTarget type.
                callback.onSuccess(new java.util.ArrayList<>(banks));
            }

            @Override
            public void onError(PaymentError error) {
                callback.onError(error);
            }
        });
    }

    @Override
    public final void getOtherBankList(Callback<List<DeepLinkTarget>, PaymentError> callback) {
        // The raw cast passes the DeepLinkTarget callback to the repository unchanged.
        this.paymentFlow.providerRepository.getOtherBankList((Callback) callback);
    }
}
