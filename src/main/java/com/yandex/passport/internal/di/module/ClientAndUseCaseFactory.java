/*
 * Supplies either a BackendClient or a LogoutUseCase through one Factory whose get() switches on
 * variant. With the first constructor and variant 0, get() resolves eight providers, checks the
 * module and builds a client whose Requester and credentials both use Environment.TESTING. The
 * second constructor fixes variant at 1 and packs nine LogoutUseCase dependency providers into the
 * same fields, the last one into module, and get() resolves them in field order into a new
 * LogoutUseCase. In that second form only the casts in get() tell what each field holds.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.account.CurrentAccountProvider;
import com.yandex.passport.internal.analytics.AuthReporter;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.autologin.AutoLoginController;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.tokens.TokenDropper;
import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.network.BackendParser;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.client.BackendClient;
import com.yandex.passport.internal.network.requester.Requester;
import com.yandex.passport.internal.push.PushSubscriber;
import com.yandex.passport.internal.push.PushSubscriptionScheduler;
import com.yandex.passport.internal.usecase.LogoutUseCase;

public final class ClientAndUseCaseFactory implements dagger.internal.Factory {

    // Selects which binding get() builds: 0 is the backend client, anything else the logout use case.
    public final int variant;
    /**
     * Holds a ModuleHolder for variant 0 and a provider of EventReporter2 for the logout use case.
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
     * Meant to be paired with variant 0: any other value sends get() to the logout branch, which
     * casts module to a Provider and each provider's result to a use-case dependency type.
     */
    public ClientAndUseCaseFactory(Object module, javax.inject.Provider okHttpClient, javax.inject.Provider baseUrlDispatcher,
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

    public ClientAndUseCaseFactory(javax.inject.Provider dispatcherProvider, javax.inject.Provider accountsRetriever, javax.inject.Provider tokenDropper,
                                   javax.inject.Provider autoLoginController, javax.inject.Provider currentAccountProvider, javax.inject.Provider pushSubscriber,
                                   javax.inject.Provider pushSubscriptionScheduler, javax.inject.Provider flagRepository, javax.inject.Provider eventReporter) {
        // Fixed at 1 so get() takes the default branch; the use-case providers land in fields
        // named for client dependencies, dispatcherProvider in okHttpClient through flagRepository
        // in masterCredentialsProvider.
        this.variant = 1;
        this.okHttpClient = dispatcherProvider;
        this.baseUrlDispatcher = accountsRetriever;
        this.backendParser = tokenDropper;
        this.backendReporter = autoLoginController;
        this.analyticsHelper = currentAccountProvider;
        this.contextUtils = pushSubscriber;
        this.applicationDetailsProvider = pushSubscriptionScheduler;
        this.masterCredentialsProvider = flagRepository;
        // The event reporter provider is the ninth dependency and only fits in module, so the
        // default branch casts module to a Provider and resolves it last.
        this.module = eventReporter;
    }

    @Override
    public final Object get() {
        Requester requester;
        switch (this.variant) {
            case 0:
                // Backend client branch bound to Environment.TESTING.
                ModuleHolder moduleHolder = (ModuleHolder) this.module;
                // All providers are resolved before the module is touched, so a provider that
                // throws stops get() ahead of the getClass() call.
                okhttp3.OkHttpClient okHttpClient = (okhttp3.OkHttpClient) this.okHttpClient.get();
                BaseUrlDispatcher baseUrlDispatcher = (BaseUrlDispatcher) this.baseUrlDispatcher.get();
                BackendParser backendParser = (BackendParser) this.backendParser.get();
                AuthReporter backendReporterUtils = (AuthReporter) this.backendReporter.get();
                AnalyticsHelper analyticsHelper = (AnalyticsHelper) this.analyticsHelper.get();
                ContextUtils contextUtils = (ContextUtils) this.contextUtils.get();
                ClientCredentials applicationDetailsProvider = (ClientCredentials) this.applicationDetailsProvider.get();
                Credentials masterCredentialsProvider = (Credentials) this.masterCredentialsProvider.get();
                // Discarding getClass() still throws NullPointerException on a null ModuleHolder,
                // so a missing module fails before the client is built.
                moduleHolder.getClass();
                ii.l_2.f("okHttpClient", okHttpClient);
                ii.l_2.f("baseUrlDispatcher", baseUrlDispatcher);
                ii.l_2.f("backendParser", backendParser);
                ii.l_2.f("backendReporter", backendReporterUtils);
                ii.l_2.f("analyticsHelper", analyticsHelper);
                ii.l_2.f("contextUtils", contextUtils);
                ii.l_2.f("applicationDetailsProvider", applicationDetailsProvider);
                ii.l_2.f("masterCredentialsProvider", masterCredentialsProvider);
                // Requester and credentials share this environment, so both target TESTING.
                Environment environment = Environment.TESTING;
                requester = new Requester(environment, baseUrlDispatcher);

                // A new Requester and BackendClient are created on each call; only the objects
                // handed in come from providers, and whether those are reused depends on the
                // providers themselves.
                return new BackendClient(okHttpClient, requester, masterCredentialsProvider.forEnvironment(environment), backendParser, backendReporterUtils, analyticsHelper, contextUtils, applicationDetailsProvider);
            default:
                // The argument order must match the second constructor's parameter order; swapping
                // either side puts one provider's object into another slot, which fails with
                // ClassCastException at the cast.
                return new LogoutUseCase((DispatcherProvider) this.okHttpClient.get(), (AccountsRetriever) this.baseUrlDispatcher.get(), (TokenDropper) this.backendParser.get(), (AutoLoginController) this.backendReporter.get(), (CurrentAccountProvider) this.analyticsHelper.get(), (PushSubscriber) this.contextUtils.get(), (PushSubscriptionScheduler) this.applicationDetailsProvider.get(), (FlagRepository) this.masterCredentialsProvider.get(), (EventReporter2) ((javax.inject.Provider) this.module).get());
        }
    }
}
