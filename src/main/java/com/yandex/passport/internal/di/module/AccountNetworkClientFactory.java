/*
 * Builds a BrowserClient tied to the production environment, as a Dagger factory. Each get() call
 * reads one value from every provider and then calls getClass() on the module holder. It then
 * passes each value through Intrinsics.checkNotNullParameter under its parameter name. Last, it
 * asks the Credentials object for its production entry and builds a new client. The factory keeps
 * no state between calls, so each call returns a separate BrowserClient.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.common.TldResolver;
import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.client.BrowserClient;

import dagger.internal.Factory;

import intrinsics.Intrinsics;

import javax.inject.Provider;

public final class AccountNetworkClientFactory implements Factory {
    public final Provider<ContextUtils> contextUtilsProvider;

    public final Provider<AnalyticsHelper> analyticsHelperProvider;

    public final Provider<ClientCredentials> applicationDetailsProvider;

    /**
     * Only the entry returned by forEnvironment(PRODUCTION) reaches the client, not the whole
     * Credentials object.
     */
    public final Provider<Credentials> masterCredentialsProvider;

    public final Provider<BaseUrlDispatcher> baseUrlDispatcherProvider;

    public final Provider<TldResolver> tldResolverProvider;

    /**
     * Supplies no data to the client; get() only calls getClass() on it, so it must not be null.
     */
    public final ModuleHolder module;

    /**
     * Generated component code must pass arguments in this order: module, context utils,
     * analytics, TLD resolver, URL dispatcher, client credentials, master credentials. The fields
     * are declared in a different order.
     */
    public AccountNetworkClientFactory(
            final ModuleHolder moduleHolder,
            final Provider<ContextUtils> contextUtilsProvider,
            final Provider<AnalyticsHelper> analyticsHelperProvider,
            final Provider<TldResolver> tldResolverProvider,
            final Provider<BaseUrlDispatcher> baseUrlDispatcherProvider,
            final Provider<ClientCredentials> applicationDetailsProvider,
            final Provider<Credentials> masterCredentialsProvider
    ) {
        module = moduleHolder;
        this.contextUtilsProvider = contextUtilsProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.tldResolverProvider = tldResolverProvider;
        this.baseUrlDispatcherProvider = baseUrlDispatcherProvider;
        this.applicationDetailsProvider = applicationDetailsProvider;
        this.masterCredentialsProvider = masterCredentialsProvider;
    }

    @Override
    public final Object get() {
        // All six providers run before the module dereference and the checks. A provider with side
        // effects has already run even if a later step fails.
        final ContextUtils contextUtils = (ContextUtils) contextUtilsProvider.get();
        final AnalyticsHelper analyticsHelper = (AnalyticsHelper) analyticsHelperProvider.get();
        final TldResolver tldResolver = (TldResolver) tldResolverProvider.get();
        final BaseUrlDispatcher baseUrlDispatcher = (BaseUrlDispatcher) baseUrlDispatcherProvider.get();
        final ClientCredentials applicationDetails = (ClientCredentials) applicationDetailsProvider.get();
        final Credentials masterCredentials = (Credentials) masterCredentialsProvider.get();
        // getClass() throws NullPointerException when the module reference is null, so a factory
        // built without its holder fails here.
        module.getClass();
        Intrinsics.checkNotNullParameter("contextUtils", contextUtils);
        Intrinsics.checkNotNullParameter("analyticsHelper", analyticsHelper);
        Intrinsics.checkNotNullParameter("tldResolver", tldResolver);
        Intrinsics.checkNotNullParameter("baseUrlDispatcher", baseUrlDispatcher);
        Intrinsics.checkNotNullParameter("applicationDetailsProvider", applicationDetails);
        Intrinsics.checkNotNullParameter("masterCredentialsProvider", masterCredentials);
        // One PRODUCTION value selects the credentials and is also passed as the client's
        // environment, so the two always agree.
        final Environment production = Environment.PRODUCTION;
        return new BrowserClient(
                masterCredentials.forEnvironment(production), production, baseUrlDispatcher, contextUtils, analyticsHelper, tldResolver, applicationDetails);
    }
}
