/*
 * Hand-assembled dependency graph for the passport and payment features. The outer constructor
 * wraps each configuration argument in an Instances holder and each factory in
 * ProviderWrapper.wrap. It stores both in fields that later factories take as inputs, so the graph
 * is wired once construction returns. AccountComponent is a per-account child graph that reads the
 * outer fields directly and adds providers on top. The three module arguments reach the factories
 * but are not kept as fields.
 */
package passport.di;

import android.content.Context;

import app.async.TimeUtils;

import auth.AuthController;

import bindings.AuthService;
import bindings.BindingApi;
import bindings.CardRepository;
import bindings.PaymentController;
import bindings.PaymentFlow;
import bindings.PaymentGateway;
import bindings.PaymentSession;
import bindings.PaymentState;
import bindings.SbpTokensMode;
import bindings.ServiceBundle;
import bindings.SessionService;
import bindings.TokenService;

import app.card.bind.CardBindingPresenter;
import app.card.bind.CardBindingRouter;

import com.yandex.passport.internal.autologin.f_2;
import com.yandex.passport.internal.di.module.u_2;
import com.yandex.passport.internal.ui.zentavio.di.g_2;

import config.Account;
import config.AuthConfig;
import config.ClientConfig;
import config.LoginConfig;
import config.PassportFactory;
import ixvolia.PaymentConfig;
import config.SbpConfig;
import config.SessionConfig;
import config.TokenConfig;
import config.UiConfig;
import config.UiStyle;
import config.WebConfig;

import core.CoreModule;

import crypto.CryptoService;

import entry.EntryModule;

import kotlin.jvm.functions.Function0;

import payments.googlepay.GooglePayHandler;
import payments.googlepay.GooglePayPaymentHandler;

import inject.Instances;
import inject.ProviderWrapper;

import payment.injection.GooglePayAvailabilityProvider;
import payment.injection.GooglePayBinderFactory;
import payment.injection.PaymentApiFactory;
import payment.injection.GooglePayWrapperProvider;
import payment.injection.PaymentFlowProvider;
import payment.injection.PaymentMethodsProvider;
import payment.injection.PaymentModuleProvider;
import payment.injection.ServiceBundleFactory;

import java.util.List;

import pay.GooglePayWrapper;

import javax.inject.Provider;

import app.providers.ProviderRepository;

public final class PassportComponent {
    public final PassportComponent passportComponent = this;
    public Instances context;
    public Instances clientConfig;
    public Instances uiConfig;
    public Instances debugFlag;
    public Instances experimentFlag;
    public Instances walletApiKey;
    public Instances packageName;
    public Provider<CryptoService> cryptoProvider;
    public Instances loginConfig;
    public Provider<PaymentState> paymentStateProvider;
    public Instances sbpTokensMode;
    public Provider<GooglePayHandler.GooglePayClientHolder> googlePayClientHolderProvider;
    public Instances featureFlag;
    public Instances extras;
    public Provider<PaymentController> paymentProvider;
    public Provider<ServiceBundle> serviceBundleProvider;
    public Instances clientId;
    public Instances maxAttempts;
    public Provider<AuthService> authProvider;
    public Provider<BindingApi> bindingApiProvider;
    public Provider<SessionService> sessionProvider;
    public Provider<CardRepository> cardRepositoryProvider;
    public Provider<CardBindingRouter> cardBindingRouterProvider;
    public Instances webConfig;
    public Provider<CardBindingPresenter> cardBindingPresenterProvider;
    public Instances sessionUrl;
    public Instances tokenUrl;
    public Provider<GooglePayPaymentHandler> googlePayPaymentHandlerProvider;
    public Provider<PaymentGateway> paymentGatewayProvider;
    public Provider<GooglePayWrapper.Launcher> googlePayLauncherProvider;
    public Provider<PaymentSession> paymentSessionProvider;
    public Provider<ProviderRepository> providerRepositoryProvider;
    public Instances paymentConfig;

    public PassportComponent(
            final CoreModule coreServices,
            final payment.injection.PaymentModule applicationScope,
            final EntryModule paymentEntryModule,
            final Context context,
            final ClientConfig clientConfig,
            final UiConfig uiConfig,
            final WebConfig webConfig,
            final TokenConfig tokenUrl,
            final SbpTokensMode sbpTokensMode,
            final Boolean debugFlag,
            final String packageName,
            final String clientId,
            final Integer maxAttempts,
            final SessionConfig sessionUrl,
            final Boolean experimentFlag,
            final Boolean featureFlag,
            final String walletApiKey,
            final PaymentConfig paymentConfig,
            final List extras,
            final SbpConfig sbpConfig,
            final AuthConfig authConfig,
            final UiStyle uiStyle,
            final LoginConfig loginConfig
    ) {
        // Fields start out null and each factory reads fields assigned before it, so moving a line
        // above an assignment it uses would pass null to that factory.
        this.context = Instances.of(context);
        this.clientConfig = Instances.of(clientConfig);
        this.uiConfig = Instances.of(uiConfig);
        this.debugFlag = Instances.of(debugFlag);
        this.experimentFlag = Instances.of(experimentFlag);
        // walletApiKey and packageName, like clientId, sessionUrl and tokenUrl below, go through
        // ofNullable rather than of.
        this.walletApiKey = Instances.ofNullable(walletApiKey);
        this.packageName = Instances.ofNullable(packageName);
        // uiStyle, and later sbpConfig and authConfig, stay in locals because exactly one factory
        // uses each; make them fields if another consumer needs them.
        final Instances uiStyleInstance = Instances.of(uiStyle);
        // cryptoProvider feeds paymentStateProvider, googlePayClientHolderProvider, authProvider,
        // bindingApiProvider, sessionProvider, googlePayPaymentHandlerProvider,
        // paymentSessionProvider and providerRepositoryProvider, so it is built first.
        this.cryptoProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.di.module.j_2(coreServices, uiStyleInstance, 3));
        this.loginConfig = Instances.of(loginConfig);
        // Ten inputs, all assigned above; debugFlag and experimentFlag are read nowhere else.
        this.paymentStateProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.di.module.r_2(coreServices, this.context, this.clientConfig, this.uiConfig, this.debugFlag, this.experimentFlag, this.walletApiKey, this.packageName, this.cryptoProvider, this.loginConfig, 1));
        this.sbpTokensMode = Instances.of(sbpTokensMode);
        // Reused by paymentProvider and googlePayLauncherProvider, so it must precede both.
        this.googlePayClientHolderProvider = ProviderWrapper.wrap(new GooglePayAvailabilityProvider(paymentEntryModule, this.context, this.cryptoProvider));
        this.featureFlag = Instances.of(featureFlag);
        this.extras = Instances.of(extras);
        final Instances sbpConfigInstance = Instances.of(sbpConfig);
        // Needs googlePayClientHolderProvider, featureFlag, sbpTokensMode, extras and the
        // sbpConfig local; featureFlag is read only here.
        this.paymentProvider = ProviderWrapper.wrap(new PaymentMethodsProvider(coreServices, this.googlePayClientHolderProvider, this.featureFlag, this.sbpTokensMode, this.extras, sbpConfigInstance));
        // Combines paymentStateProvider and paymentProvider, so it must follow both.
        this.serviceBundleProvider = ProviderWrapper.wrap(new ServiceBundleFactory(coreServices, this.paymentStateProvider, this.sbpTokensMode, this.paymentProvider));
        this.clientId = Instances.ofNullable(clientId);
        this.maxAttempts = Instances.of(maxAttempts);
        this.authProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.di.module.h_2(coreServices, this.cryptoProvider, 2));
        this.bindingApiProvider = ProviderWrapper.wrap(new f_2(applicationScope, this.context, this.cryptoProvider));
        // This is the outer SessionService provider; AccountComponent has its own sessionProvider
        // field of another type, so qualify the name when editing there.
        this.sessionProvider = ProviderWrapper.wrap(new PaymentApiFactory(coreServices, this.cryptoProvider, this.walletApiKey, this.packageName, this.loginConfig));
        // Joins nine inputs, among them authProvider, bindingApiProvider, paymentStateProvider and
        // sessionProvider. Both the router and the presenter below depend on it.
        this.cardRepositoryProvider = ProviderWrapper.wrap(new PaymentFlowProvider(applicationScope, this.clientConfig, this.uiConfig, this.clientId, this.maxAttempts, this.authProvider, this.bindingApiProvider, this.paymentStateProvider, this.sessionProvider));
        this.cardBindingRouterProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.di.module.i_2(applicationScope, this.cardRepositoryProvider, 4));
        this.webConfig = Instances.of(webConfig);
        // Takes the router and the repository the router wraps, plus webConfig set on the line
        // above.
        this.cardBindingPresenterProvider = ProviderWrapper.wrap(new g_2(applicationScope, this.cardBindingRouterProvider, this.cardRepositoryProvider, this.webConfig, 1));
        this.sessionUrl = Instances.ofNullable(sessionUrl);
        this.tokenUrl = Instances.ofNullable(tokenUrl);
        final Instances authConfigInstance = Instances.of(authConfig);
        // Reads the two nullable URL holders just above; the handler is also used by
        // googlePayLauncherProvider and by AccountComponent.
        this.googlePayPaymentHandlerProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.helper.e_2(this.sessionUrl, this.tokenUrl, this.cryptoProvider, authConfigInstance, 2));
        this.paymentGatewayProvider = ProviderWrapper.wrap(new GooglePayBinderFactory(paymentEntryModule, this.clientConfig, this.uiConfig, this.sessionProvider, this.maxAttempts));
        this.googlePayLauncherProvider = ProviderWrapper.wrap(new GooglePayWrapperProvider(paymentEntryModule, this.googlePayPaymentHandlerProvider, this.paymentGatewayProvider, this.googlePayClientHolderProvider));
        this.paymentSessionProvider = ProviderWrapper.wrap(new PaymentModuleProvider(coreServices, this.uiConfig, this.cryptoProvider, this.loginConfig, 0));
        this.providerRepositoryProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.core.accounts.t_2(this.context, this.paymentSessionProvider, this.cryptoProvider, this.loginConfig, 2));
        // No factory here reads paymentConfig; it is stored only so AccountComponent can pass it
        // to its session provider.
        this.paymentConfig = Instances.of(paymentConfig);
    }

    /**
     * Per-account graph mixing the outer instance's shared providers with providers tied to the
     * given account, login flag and callback.
     */
    public static final class AccountComponent implements AccountGraph {
        public Instances parentComponent;
        public Instances accountStore;
        public Provider<TokenService> tokenProvider;
        public Instances loginFlag;
        public Provider<PaymentFlow> sessionProvider;
        public Provider<AuthController> authController;

        public AccountComponent(PassportComponent passportComponent, TimeUtils timeUtils, PassportFactory passportFactory, Account account, Boolean loginFlag, Function0 callback) {
            // parentComponent holds the PassportFactory argument, not the outer component; the
            // account is wrapped with ofNullable.
            this.parentComponent = Instances.of(passportFactory);
            this.accountStore = Instances.ofNullable(account);
            // Reads six outer fields plus the account-level holders. Both providers below reuse
            // tokenProvider, so it is built first.
            this.tokenProvider = ProviderWrapper.wrap(new u_2(
                    timeUtils,
                    passportComponent.clientConfig,
                    passportComponent.sbpTokensMode,
                    this.parentComponent,
                    this.accountStore,
                    passportComponent.sessionProvider,
                    passportComponent.paymentStateProvider,
                    passportComponent.paymentGatewayProvider,
                    passportComponent.authProvider,
                    2
            ));
            this.loginFlag = Instances.of(loginFlag);
            // this.sessionProvider is the account's PaymentFlow provider, distinct from
            // passportComponent.sessionProvider passed above. It needs tokenProvider and
            // loginFlag.
            this.sessionProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.di.module.v_2(
                    timeUtils,
                    this.tokenProvider,
                    passportComponent.googlePayPaymentHandlerProvider,
                    passportComponent.paymentProvider,
                    passportComponent.paymentConfig,
                    passportComponent.sessionUrl,
                    this.loginFlag,
                    2
            ));
            Instances callbackInstance = Instances.of(callback);
            // Uses a different PaymentFlowProvider constructor from the outer
            // cardRepositoryProvider; the callback reaches no other provider.
            this.authController = ProviderWrapper.wrap(new PaymentFlowProvider(this.sessionProvider, passportComponent.webConfig, passportComponent.clientConfig, this.accountStore, passportComponent.googlePayPaymentHandlerProvider, this.tokenProvider, passportComponent.extras, this.loginFlag, callbackInstance));
        }
    }
}
