/*
 * A Dagger factory whose get builds a new BillingService on every call, whatever variant holds. It
 * pulls eight values from its providers in field order, casts each to the type get needs and
 * passes most of them to ii.l_2.f. It then seeds a state flow with one Token made from the payment
 * token and the chosen option. The module is only tested for being non-null.
 */
package payment.injection;

import app.async.TimeUtils;
import billing.BillingService;
import bindings.Dispatcher;
import bindings.GooglePayBinding;
import bindings.PaymentService;
import bindings.PaymentState;
import bindings.SbpTokensMode;
import bindings.Token;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import payment.kit.OrderDetails;
import payment.kit.Payer;
import payment.kit.PaymentToken;
import paymentutil.PayerConverter;
import settings.SettingsHolder;

/**
 * The billing service binding of com.yandex.passport.internal.di.module.ClientAndUseCaseFactory; the
 * provider fields are reinterpreted by position as payer, flags, token, options and backend APIs.
 */
public final class BillingServiceFactory implements dagger.internal.Factory {

    // Selects which binding get() builds: the billing service.
    public final int variant;
    /**
     * Holds the billing module (the session's TimeUtils).
     */
    public final Object module;
    public final javax.inject.Provider okHttpClient;
    public final javax.inject.Provider baseUrlDispatcher;
    public final javax.inject.Provider backendParser;
    public final javax.inject.Provider backendReporter;
    public final javax.inject.Provider analyticsHelper;
    public final javax.inject.Provider contextUtils;
    public final javax.inject.Provider applicationDetailsProvider;
    public final javax.inject.Provider masterCredentialsProvider;

    /**
     * Arguments come in this order: module, eight providers, then variant. get reads okHttpClient
     * as the payer, baseUrlDispatcher as SbpTokensMode, backendParser as the payment token and
     * backendReporter as OrderDetails. It reads analyticsHelper as PaymentService, contextUtils as
     * PaymentState, applicationDetailsProvider as GooglePayBinding and masterCredentialsProvider
     * as Dispatcher.
     */
    public BillingServiceFactory(Object module, javax.inject.Provider okHttpClient, javax.inject.Provider baseUrlDispatcher,
                                   javax.inject.Provider backendParser, javax.inject.Provider backendReporter, javax.inject.Provider analyticsHelper,
                                   javax.inject.Provider contextUtils, javax.inject.Provider applicationDetailsProvider, javax.inject.Provider masterCredentialsProvider,
                                   int variant) {
        this.variant = variant;
        this.module = module;
        this.okHttpClient = okHttpClient;
        this.baseUrlDispatcher = baseUrlDispatcher;
        this.backendParser = backendParser;
        this.backendReporter = backendReporter;
        this.analyticsHelper = analyticsHelper;
        this.contextUtils = contextUtils;
        this.applicationDetailsProvider = applicationDetailsProvider;
        this.masterCredentialsProvider = masterCredentialsProvider;
    }

    @Override
    public final Object get() {
        // The switch has only a default branch, so every variant value, for example 0 or 7, builds
        // the billing service.
        switch (this.variant) {
            default:
                // Billing branch: the fields are reinterpreted by position as payer, flags, token,
                // options and backend APIs.
                TimeUtils billingModule = (TimeUtils) this.module;
                // Each provider is called once per get, in this order; a value of another type
                // throws ClassCastException at its cast.
                Payer payer = (Payer) this.okHttpClient.get();
                SbpTokensMode showSbpTokensFlag = (SbpTokensMode) this.baseUrlDispatcher.get();
                PaymentToken paymentToken = (PaymentToken) this.backendParser.get();
                // Payment options are not null-checked: a null yields a token with a null option
                // id.
                OrderDetails paymentOptions = (OrderDetails) this.backendReporter.get();
                PaymentService diehardBackendApi = (PaymentService) this.analyticsHelper.get();
                PaymentState mobileBackendApi = (PaymentState) this.contextUtils.get();
                GooglePayBinding payBinding = (GooglePayBinding) this.applicationDetailsProvider.get();
                Dispatcher pollingConfig = (Dispatcher) this.masterCredentialsProvider.get();
                // getClass throws NullPointerException for a null module, after all eight
                // providers have already been called.
                billingModule.getClass();
                // paymentOptions alone is not passed to ii.l_2.f, in line with its null being
                // allowed below.
                ii.l_2.f("payer", payer);
                ii.l_2.f("showSbpTokensFlag", showSbpTokensFlag);
                ii.l_2.f("paymentToken", paymentToken);
                ii.l_2.f("diehardBackendApi", diehardBackendApi);
                ii.l_2.f("mobileBackendApi", mobileBackendApi);
                ii.l_2.f("payBinding", payBinding);
                ii.l_2.f("pollingConfig", pollingConfig);
                SettingsHolder payerInfo = PayerConverter.convert(payer);
                String str = paymentOptions == null ? null : paymentOptions.optionId;
                // The token value is taken without a null check on the value itself.
                String str2 = paymentToken.value;
                // The billing service starts from a state flow seeded with this one token.
                MutableStateFlow<Token> stateFlow = StateFlowKt.MutableStateFlow(new Token(str2, str));
                // Arguments follow the constructor's order, and paymentToken and paymentOptions
                // reach the service only through the seeded flow. Each get creates its own flow,
                // so services built by separate calls share no token state.
                return new BillingService(payerInfo, showSbpTokensFlag, stateFlow, diehardBackendApi, mobileBackendApi, payBinding, pollingConfig);
        }
    }
}
