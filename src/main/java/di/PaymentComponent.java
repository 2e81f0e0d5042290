/*
 * Builds every long-lived object a payment sheet needs in one constructor and exposes them as
 * final fields and as providers that always return the same instance. One ApiCaller on the
 * environment's base URL feeds the payment service, the payment state and the methods backend. One
 * dispatcher, the payer, the service token, the cipher, the state and the service go into the card
 * repository that the binding presenter uses. Google Pay gets one binder, shared by the launcher
 * and every session, and the SBP bank list gets a network client of its own. Each
 * SessionComponentImpl then builds a controller and a processor for one payment token from these
 * shared pieces.
 */
package di;

import android.content.Context;
import app.async.ClientOptions;
import app.async.NetworkClient;
import app.async.NetworkConfig;
import app.async.Promises;
import app.payments.PaymentApi;
import app.providers.ProviderRepository;
import ixvolia.LibraryBuildConfig;
import modules.GooglePayModule;
import payment.injection.GooglePayAvailabilityProvider;
import payment.injection.GooglePayWrapperProvider;
import payment.kit.ResultProvider;
import payments.googlepay.GooglePayHandler;
import payments.googlepay.GooglePayPaymentHandler;
import auth.PassportConfig;
import bindings.NspkBackendApi;
import java.util.Collections;
import app.async.TimeUtils;
import app.card.bind.CardBindingPresenter;
import app.card.bind.CardBindingRouter;
import app.card.bind.RsaEncryptor;
import app.payment.PaymentProcessor;
import async.ContentParser;
import bindings.ApiCaller;
import bindings.BackendApi;
import bindings.CardRepository;
import bindings.Dispatcher;
import bindings.GooglePayBinding;
import bindings.PaymentController;
import bindings.PaymentMethodsRepository;
import bindings.PaymentModel;
import bindings.PaymentService;
import bindings.PaymentState;
import bindings.SbpTokensMode;
import bindings.SuccessStatusStrategy;
import bindings.Token;
import common.CommonModule;
import core.CoreModule;
import core.HttpClient;
import ixvolia.EnvironmentConfig;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Executors;
import javax.inject.Provider;
import kotlin.jvm.functions.Function0;
import loader.PaymentOptionsLoader;
import loader.PaymentOptionsSource;
import payment.injection.GooglePayBinderFactory;
import payment.injection.PaymentFlowProvider;
import payment.injection.PaymentModule;
import app.core.AppInfo;
import paymentkit.PaymentPayer;
import payment.kit.CardNetworks;
import payment2.PaymentTheme;
import paymentkit.ColorScheme;
import payment.kit.ConsoleLoggingMode;
import payment.kit.OrderDetails;
import paymentkit.Environment;
import paymentkit.CardFilter;
import app.payment2.CvnCallbackHolder;
import paymentkit.BindingCallbacks;
import android.net.Uri;
import payment.kit.PaymentToken;
import payment.kit.Merchant;
import sdk.SessionDetails;
import settings.SettingsHolder;

/**
 * The payment sheet's graph: the backend client of the environment, card binding, the
 * payment options, Google Pay and the SBP bank apps, built once per sheet; each payment gets a SessionComponentImpl of its own.
 */
public final class PaymentComponent {
    /**
     * Points at this same object, so code that holds the component reads the one graph it belongs
     * to.
     */
    public final PaymentComponent component = this;
    public final Context context;
    /**
     * Built from the payer's OAuth token and email and the merchant's service token; the methods
     * repository and every session's controller read this one instance.
     */
    public final SettingsHolder settings;
    /**
     * The single caller on the environment's base URL: the payment service, the payment state and
     * the methods repository's backend all send through it.
     */
    public final ApiCaller apiCaller;
    public final PaymentService paymentService;
    public final PaymentState paymentState;
    public final Dispatcher dispatcher;
    public final SbpTokensMode sbpTokensMode;
    /**
     * Each provider returns the instance made in the constructor, never a new one, so every
     * consumer shares that instance's state.
     */
    public final Provider<CardBindingPresenter> cardBindingPresenterProvider;
    public final Provider<SessionDetails> sessionDetailsProvider;
    public final Provider<PaymentOptionsLoader> optionsLoaderProvider;
    public final Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider;
    public final Provider<GooglePayBinding> googlePayBinderProvider;
    public final ProviderRepository providerRepository;
    public final GooglePayHandler.GooglePayClientHolder googlePayClientHolder;
    public final PaymentApi.GooglePayLauncher googlePayLauncher;
    public static final int GOOGLE_PAY_BIND_TIMEOUT = 300;

    /**
     * The constructor throws IllegalArgumentException from url() when the environment's base URL
     * or the bank list URL is malformed, so a half-built component never escapes.
     */
    public PaymentComponent(CoreModule coreModule, PaymentModule paymentModule, CommonModule commonModule, Context context, PaymentPayer payer, Merchant serviceToken, CvnCallbackHolder resultListener, ColorScheme checkoutParams, SbpTokensMode sbpTokensMode, Boolean option, String tag, String label, Integer number, PaymentTheme checkoutOptions, Boolean setting, Boolean toggle, String note, AppInfo appInfo, List browserCards, CardFilter paymentMethodsFilter, CardNetworks gpayAllowedCardNetworks, Environment environment, ConsoleLoggingMode consoleLoggingMode) {
        this.context = context;
        this.sbpTokensMode = sbpTokensMode;
        this.settings = new SettingsHolder(payer.oauthToken, payer.email, serviceToken.serviceToken);
        URL baseUrl = url(environment.baseUrl);
        this.apiCaller = new ApiCaller(new HttpClient(baseUrl, null, new ContentParser()), new ContentParser(), new SuccessStatusStrategy());
        this.paymentService = new PaymentService(apiCaller);
        this.paymentState = new PaymentState(apiCaller);
        // The card repository and every session's controller share this dispatcher. Each
        // single-thread executor runs its tasks one at a time, in the order they were submitted.
        this.dispatcher = new Dispatcher(Executors.newSingleThreadScheduledExecutor(), Executors.newSingleThreadExecutor());
        payment.kit.Payer kitPayer = new payment.kit.Payer(payer.oauthToken, payer.uid);
        RsaEncryptor cardCipher = new RsaEncryptor(new EnvironmentConfig(payment.kit.Environment.PRODUCTION), context.getResources());
        // The suppliers return the objects built above, so the repository gets the same payer,
        // token, dispatcher, cipher, state and service. get() runs now, and the cast throws
        // ClassCastException if the module yields another type. Suppliers that read final fields
        // through this must come after those fields are assigned, and Java's definite-assignment
        // rule enforces that order.
        CardRepository cardRepository = (CardRepository) new PaymentFlowProvider(paymentModule, () -> kitPayer, () -> serviceToken, () -> null, () -> 0, () -> dispatcher, () -> cardCipher, () -> paymentState, () -> paymentService).get();
        // The router and the presenter share one repository; HostCallbacks passes binding events
        // on to the host's listener.
        CardBindingPresenter presenter = new CardBindingPresenter(new CardBindingRouter(cardRepository), cardRepository, new HostCallbacks(resultListener));
        SessionDetails sessionDetails = new SessionDetails(serviceToken.serviceToken, payer.uid);
        // The payment options come from the caller's browser card list as it was given.
        PaymentOptionsLoader optionsLoader = new PaymentOptionsLoader(new PaymentOptionsSource(browserCards));
        PaymentMethodsRepository methodsRepository = new PaymentMethodsRepository(settings, new BackendApi(apiCaller));
        this.cardBindingPresenterProvider = () -> presenter;
        this.sessionDetailsProvider = () -> sessionDetails;
        this.optionsLoaderProvider = () -> optionsLoader;
        this.paymentMethodsRepositoryProvider = () -> methodsRepository;
        // The binder's last value is the bind request's timeout in seconds.
        GooglePayBinding googlePayBinder = (GooglePayBinding) new GooglePayBinderFactory(paymentModule, () -> kitPayer, () -> serviceToken, () -> paymentService, () -> GOOGLE_PAY_BIND_TIMEOUT).get();
        this.googlePayBinderProvider = () -> googlePayBinder;
        // Google Pay asks the wallet through its client; a bind launches the wallet from the payment screen on show.
        LibraryBuildConfig buildConfig = new LibraryBuildConfig(payment.kit.Environment.PRODUCTION, environment.baseUrl);
        // One module serves both the availability provider and the wrapper provider below.
        GooglePayModule googlePayModule = new GooglePayModule();
        this.googlePayClientHolder = (GooglePayHandler.GooglePayClientHolder) new GooglePayAvailabilityProvider(googlePayModule, () -> context, () -> buildConfig).get();
        // The handler gets the production build config with this environment's base URL, together
        // with the caller's allowed card networks.
        GooglePayPaymentHandler googlePayHandler = new GooglePayPaymentHandler(new ResultProvider() {
        }, paymentui.PaymentActivity.SHOWN, buildConfig, gpayAllowedCardNetworks);
        // The launcher combines the handler, the shared binder and the client holder, so binds
        // started from the launcher and from each session's controller go through one binder.
        this.googlePayLauncher = (PaymentApi.GooglePayLauncher) new GooglePayWrapperProvider(googlePayModule, () -> googlePayHandler, () -> googlePayBinder, () -> googlePayClientHolder).get();
        // The SBP bank apps come from the list service of the "app.bankAppsUrl" setting.
        URL bankAppsUrl = url(System.getProperty(PassportConfig.BANK_APPS_URL, new EnvironmentConfig(payment.kit.Environment.PRODUCTION).getApiUrl()));
        // A network client separate from apiCaller, so bank list requests don't go to the payment
        // backend's base URL.
        NetworkClient bankApps = new NetworkClient(() -> bankAppsUrl, new NetworkConfig(false, null, Collections.emptyList(), null), new ClientOptions());
        // The repository queries the bank list through that client's own ApiCaller.
        this.providerRepository = new ProviderRepository(context, new NspkBackendApi(bankApps.apiCaller), new EnvironmentConfig(payment.kit.Environment.PRODUCTION), consoleLoggingMode);
    }

    /**
     * Turns the checked MalformedURLException, raised for example by a string with no protocol,
     * into an unchecked IllegalArgumentException. The message keeps the bad string, and the
     * original exception becomes the cause.
     */
    private static URL url(String url) {
        try {
            return new URL(url);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Bad payment backend URL " + url, e);
        }
    }

    /**
     * One payment for one order token: its controller initiates the payment on the backend, and
     * onFinished runs once the payment is over.
     */
    public static final class SessionComponentImpl implements SessionComponent {
        /**
         * The sheet's shared graph; the session reads its settings, SBP mode, service, state,
         * dispatcher and binder provider from it.
         */
        public final PaymentComponent component;
        public final PaymentToken paymentToken;
        public final Function0 onFinished;
        public final Provider<PaymentProcessor> paymentProcessorProvider;

        /**
         * Builds the controller and the processor eagerly, so each session owns exactly one of
         * each and shares everything else with the component.
         */
        public SessionComponentImpl(PaymentComponent component, TimeUtils timeUtils, PaymentToken paymentToken, OrderDetails orderDetails, Boolean option, Function0 onFinished) {
            this.component = component;
            this.paymentToken = paymentToken;
            this.onFinished = onFinished;
            // The order token is wrapped in an already resolved promise, so the controller never
            // waits for it; the Token's second value is null.
            PaymentController controller = new PaymentController(component.settings, component.sbpTokensMode, Promises.resolved(new Token(paymentToken.value, null)), component.paymentService, component.paymentState, null, component.dispatcher);
            // Assigned after construction but before the controller is handed to the model, so it
            // already holds the component's one binder at that point.
            controller.googlePayBinder = component.googlePayBinderProvider.get();
            PaymentProcessor processor = new PaymentProcessor(new PaymentModel(controller, orderDetails), onFinished);
            this.paymentProcessorProvider = () -> processor;
        }
    }

    /**
     * The host's CVN callbacks as card binding reports to them: the bank's page goes to the host
     * as a received URL, the end of binding as a completed step.
     */
    public static final class HostCallbacks implements BindingCallbacks {
        public final CvnCallbackHolder holder;

        public HostCallbacks(CvnCallbackHolder holder) {
            this.holder = holder;
        }

        /**
         * The start of binding is not forwarded; the host hears only the bank page's URL and the
         * end of binding.
         */
        @Override
        public final void startBinding() {
        }

        @Override
        public final void openUrl(Uri uri) {
            this.holder.onUrlReceived(uri);
        }

        @Override
        public final void onBindingFinished() {
            this.holder.onCvnCompleted();
        }
    }
}
