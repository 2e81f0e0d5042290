/*
 * A Dagger factory whose get builds a new GooglePayMiddleware per call, whatever variant holds. It
 * draws six values from its providers in field order and passes four of them to ii.l_2.f. It keeps
 * the Google Pay handler only when the flag value is non-null. App info is split into its appId,
 * version and build for AppInfoParams.
 */
package payment.injection;

import app.async.TimeUtils;
import app.core.AppInfo;
import billing.AppInfoParams;
import billing.BillingService;
import billing.GooglePayMiddleware;
import bindings.PaymentMethodsDecorator;
import payments.googlepay.GooglePayPaymentHandler;
import payment2.PaymentTheme;

/**
 * The Google Pay middleware binding of com.yandex.passport.internal.di.module.ClientAndMiddlewareFactory;
 * the provider fields are reinterpreted as billing service, handler, decorator, app info, flag and a Boolean.
 */
public final class GooglePayMiddlewareFactory implements dagger.internal.Factory {

    // Selects which binding get() builds: the Google Pay middleware.
    public final int variant;
    /**
     * Holds the billing module (the session's TimeUtils).
     */
    public final Object module;
    public final javax.inject.Provider contextUtils;
    public final javax.inject.Provider analyticsHelper;
    public final javax.inject.Provider tldResolver;
    public final javax.inject.Provider baseUrlDispatcher;
    public final javax.inject.Provider applicationDetailsProvider;
    public final javax.inject.Provider masterCredentialsProvider;

    /**
     * Arguments come in this order: module, six providers, then variant. get reads contextUtils as
     * the billing service, analyticsHelper as the handler, tldResolver as the decorator and
     * baseUrlDispatcher as AppInfo. It reads applicationDetailsProvider as a PaymentTheme flag and
     * masterCredentialsProvider as a Boolean.
     */
    public GooglePayMiddlewareFactory(Object module, javax.inject.Provider contextUtils, javax.inject.Provider analyticsHelper,
                                      javax.inject.Provider tldResolver, javax.inject.Provider baseUrlDispatcher,
                                      javax.inject.Provider applicationDetailsProvider, javax.inject.Provider masterCredentialsProvider, int variant) {
        this.variant = variant;
        this.module = module;
        this.contextUtils = contextUtils;
        this.analyticsHelper = analyticsHelper;
        this.tldResolver = tldResolver;
        this.baseUrlDispatcher = baseUrlDispatcher;
        this.applicationDetailsProvider = applicationDetailsProvider;
        this.masterCredentialsProvider = masterCredentialsProvider;
    }

    @Override
    public final Object get() {
        // Only a default branch exists, so any variant builds the middleware.
        switch (this.variant) {
            default:
                // Google Pay middleware branch: the fields are reinterpreted as billing service,
                // handler, decorator, app info, flag and a Boolean.
                TimeUtils billingModule = (TimeUtils) this.module;
                BillingService billingService = (BillingService) this.contextUtils.get();
                // The handler provider is called even when the flag later drops its result.
                GooglePayPaymentHandler googlePayPaymentHandler = (GooglePayPaymentHandler) this.analyticsHelper.get();
                PaymentMethodsDecorator decorator = (PaymentMethodsDecorator) this.tldResolver.get();
                // A value of another type throws ClassCastException here, like each cast above.
                AppInfo appInfo = (AppInfo) this.baseUrlDispatcher.get();
                // The flag is not null-checked; it may be null, and a null flag drops the handler.
                PaymentTheme googlePayFlag = (PaymentTheme) this.applicationDetailsProvider.get();
                // Unboxing throws NullPointerException if the Boolean provider yields null.
                boolean booleanValue = ((Boolean) this.masterCredentialsProvider.get()).booleanValue();
                // A null module throws NullPointerException here, after all six providers have
                // run.
                billingModule.getClass();
                ii.l_2.f("billingService", billingService);
                ii.l_2.f("googlePayWrapper", googlePayPaymentHandler);
                ii.l_2.f("decorator", decorator);
                ii.l_2.f("appInfo", appInfo);
                // Google Pay is only wired in when its flag is present.
                GooglePayPaymentHandler googlePayHandler = googlePayFlag != null ? googlePayPaymentHandler : null;
                // App info fields are copied into AppInfoParams in name, version, build order.
                return new GooglePayMiddleware(billingService, googlePayHandler, decorator, new AppInfoParams(appInfo.appId, appInfo.version, appInfo.build), booleanValue);
        }
    }
}
