package payment.injection;

import billing.BillingService;
import billing.DiehardBackendApi;
import billing.MobileBackendApi;
import billing.PayBinding;
import billing.PollingConfig;
import billing.ShowSbpTokensFlag;
import bindings.Token;
import converter.PayerInfoFactory;
import kh.h1;
import kh.v2_2;
import payerinfo.PayerInfo;
import payment.Payer;
import payment.PaymentOptions;
import payment.PaymentToken;
import paydi.BillingModule;

/**
 * The billing service binding of com.yandex.passport.internal.di.module.ClientAndUseCaseFactory; the
 * provider fields are reinterpreted by position as payer, flags, token, options and backend APIs.
 */
public final class BillingServiceFactory implements dagger.internal.Factory {

    // Selects which binding get() builds: the billing service.
    public final int variant;
    /**
     * Holds the BillingModule.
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
        switch (this.variant) {
            default:
                // Billing branch: the fields are reinterpreted by position as payer, flags, token,
                // options and backend APIs.
                BillingModule billingModule = (BillingModule) this.module;
                Payer payer = (Payer) this.okHttpClient.get();
                ShowSbpTokensFlag showSbpTokensFlag = (ShowSbpTokensFlag) this.baseUrlDispatcher.get();
                PaymentToken paymentToken = (PaymentToken) this.backendParser.get();
                // Payment options are not null-checked: a null yields a token with a null option
                // id.
                PaymentOptions paymentOptions = (PaymentOptions) this.backendReporter.get();
                DiehardBackendApi diehardBackendApi = (DiehardBackendApi) this.analyticsHelper.get();
                MobileBackendApi mobileBackendApi = (MobileBackendApi) this.contextUtils.get();
                PayBinding payBinding = (PayBinding) this.applicationDetailsProvider.get();
                PollingConfig pollingConfig = (PollingConfig) this.masterCredentialsProvider.get();
                billingModule.getClass();
                ii.l_2.f("payer", payer);
                ii.l_2.f("showSbpTokensFlag", showSbpTokensFlag);
                ii.l_2.f("paymentToken", paymentToken);
                ii.l_2.f("diehardBackendApi", diehardBackendApi);
                ii.l_2.f("mobileBackendApi", mobileBackendApi);
                ii.l_2.f("payBinding", payBinding);
                ii.l_2.f("pollingConfig", pollingConfig);
                PayerInfo payerInfo = PayerInfoFactory.create(payer);
                String str = paymentOptions == null ? null : paymentOptions.optionId;
                // The token value is taken without a null check on the value itself.
                String str2 = paymentToken.value;
                // The billing service starts from a state flow seeded with this one token.
                v2_2 stateFlow = h1.e(new Token(str2, str));
                return new BillingService(payerInfo, showSbpTokensFlag, stateFlow, diehardBackendApi, mobileBackendApi, payBinding, pollingConfig);
        }
    }
}
