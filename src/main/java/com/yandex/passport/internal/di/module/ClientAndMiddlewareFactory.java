package com.yandex.passport.internal.di.module;

import billing.AppInfoParams;
import billing.BillingService;
import billing.Decorator;
import billing.GooglePayMiddleware;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.common.TldResolver;
import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.client.BrowserClient;
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerActors;
import com.yandex.passport.internal.ui.bouncer.model.middleware.DeleteAccountActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.FinishRegistrationActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.GetClientTokenActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ProcessEventActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ResultActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.RouteActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.VerifyResultActor;

import payments.googlepay.GooglePayPaymentHandler;
import payment.AppInfo;
import payment.GooglePayFlag;
import paydi.BillingModule;

/**
 * One factory class serving three bindings; the variant decides how the raw provider fields are
 * cast in get().
 */
public final class ClientAndMiddlewareFactory implements dagger.internal.Factory {

    // Selects which binding get() builds: 0 is the browser client, 1 the bouncer actors, anything else the Google Pay middleware.
    public final int variant;
    /**
     * Holds a ModuleHolder for variant 0, a provider of ResultActor for variant 1 and a
     * BillingModule otherwise.
     */
    public final Object module;
    public final javax.inject.Provider contextUtils;
    public final javax.inject.Provider analyticsHelper;
    public final javax.inject.Provider tldResolver;
    public final javax.inject.Provider baseUrlDispatcher;
    public final javax.inject.Provider applicationDetailsProvider;
    public final javax.inject.Provider masterCredentialsProvider;

    public ClientAndMiddlewareFactory(Object module, javax.inject.Provider contextUtils, javax.inject.Provider analyticsHelper,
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

    /**
     * Bouncer actors constructor: always sets variant 1 and stores the result actor provider in
     * module.
     */
    public ClientAndMiddlewareFactory(javax.inject.Provider deleteAccountActor, javax.inject.Provider getClientTokenActor,
                                      javax.inject.Provider verifyResultActor, javax.inject.Provider finishRegistrationActor,
                                      javax.inject.Provider processEventActor, javax.inject.Provider routeActor,
                                      javax.inject.Provider resultActor) {
        this.variant = 1;
        this.contextUtils = deleteAccountActor;
        this.analyticsHelper = getClientTokenActor;
        this.tldResolver = verifyResultActor;
        this.baseUrlDispatcher = finishRegistrationActor;
        this.applicationDetailsProvider = processEventActor;
        this.masterCredentialsProvider = routeActor;
        this.module = resultActor;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                // Browser client branch bound to Environment.TESTING.
                ModuleHolder moduleHolder = (ModuleHolder) this.module;
                ContextUtils contextUtils = (ContextUtils) this.contextUtils.get();
                AnalyticsHelper analyticsHelper = (AnalyticsHelper) this.analyticsHelper.get();
                TldResolver tldResolver = (TldResolver) this.tldResolver.get();
                BaseUrlDispatcher baseUrlDispatcher = (BaseUrlDispatcher) this.baseUrlDispatcher.get();
                ClientCredentials applicationDetailsProvider = (ClientCredentials) this.applicationDetailsProvider.get();
                Credentials masterCredentialsProvider = (Credentials) this.masterCredentialsProvider.get();
                // Throws NullPointerException if the module holder is null.
                moduleHolder.getClass();
                ii.l_2.f("contextUtils", contextUtils);
                ii.l_2.f("analyticsHelper", analyticsHelper);
                ii.l_2.f("tldResolver", tldResolver);
                ii.l_2.f("baseUrlDispatcher", baseUrlDispatcher);
                ii.l_2.f("applicationDetailsProvider", applicationDetailsProvider);
                ii.l_2.f("masterCredentialsProvider", masterCredentialsProvider);
                Environment environment = Environment.TESTING;
                return new BrowserClient(masterCredentialsProvider.forEnvironment(environment), environment, baseUrlDispatcher, contextUtils, analyticsHelper, tldResolver, applicationDetailsProvider);
            case 1:
                // The actor order must match the field order set in the bouncer constructor.
                return new BouncerActors((DeleteAccountActor) this.contextUtils.get(), (GetClientTokenActor) this.analyticsHelper.get(), (VerifyResultActor) this.tldResolver.get(), (FinishRegistrationActor) this.baseUrlDispatcher.get(), (ProcessEventActor) this.applicationDetailsProvider.get(), (RouteActor) this.masterCredentialsProvider.get(), (ResultActor) ((javax.inject.Provider) this.module).get());
            default:
                // Google Pay middleware branch: the fields are reinterpreted as billing service,
                // handler, decorator, app info, flag and a Boolean.
                BillingModule billingModule = (BillingModule) this.module;
                BillingService billingService = (BillingService) this.contextUtils.get();
                GooglePayPaymentHandler googlePayPaymentHandler = (GooglePayPaymentHandler) this.analyticsHelper.get();
                Decorator decorator = (Decorator) this.tldResolver.get();
                AppInfo appInfo = (AppInfo) this.baseUrlDispatcher.get();
                // The flag is not null-checked; it may be null, and a null flag drops the handler.
                GooglePayFlag googlePayFlag = (GooglePayFlag) this.applicationDetailsProvider.get();
                // Unboxing throws NullPointerException if the Boolean provider yields null.
                boolean booleanValue = ((Boolean) this.masterCredentialsProvider.get()).booleanValue();
                billingModule.getClass();
                ii.l_2.f("billingService", billingService);
                ii.l_2.f("googlePayWrapper", googlePayPaymentHandler);
                ii.l_2.f("decorator", decorator);
                ii.l_2.f("appInfo", appInfo);
                // Google Pay is only wired in when its flag is present.
                GooglePayPaymentHandler googlePayHandler = googlePayFlag != null ? googlePayPaymentHandler : null;
                // App info fields are copied into AppInfoParams in name, version, build order.
                return new GooglePayMiddleware(billingService, googlePayHandler, decorator, new AppInfoParams(appInfo.appName, appInfo.appVersion, appInfo.appBuild), booleanValue);
        }
    }
}
