/*
 * Builds a BrowserClient pinned to Environment.RC. It takes the master credentials for that
 * environment, then the base url dispatcher, context utils, analytics helper, TLD resolver and
 * client credentials from their providers, each read once per get.
 */
package com.yandex.passport.internal.ui.challenge.logout;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.common.TldResolver;
import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.di.module.ModuleHolder;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.client.BrowserClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the browser client for the RC environment.
 */
public final class RcFrontendClientFactory implements Factory {
    public final ModuleHolder module;
    public final Provider<ContextUtils> contextUtilsProvider;
    public final Provider<AnalyticsHelper> analyticsHelperProvider;
    public final Provider<TldResolver> tldResolverProvider;
    public final Provider<BaseUrlDispatcher> baseUrlDispatcherProvider;
    public final Provider<ClientCredentials> applicationDetailsProvider;
    public final Provider<Credentials> masterCredentialsProvider;

    public RcFrontendClientFactory(ModuleHolder module, Provider<ContextUtils> contextUtilsProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<TldResolver> tldResolverProvider, Provider<BaseUrlDispatcher> baseUrlDispatcherProvider, Provider<ClientCredentials> applicationDetailsProvider, Provider<Credentials> masterCredentialsProvider) {
        this.module = module;
        this.contextUtilsProvider = contextUtilsProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.tldResolverProvider = tldResolverProvider;
        this.baseUrlDispatcherProvider = baseUrlDispatcherProvider;
        this.applicationDetailsProvider = applicationDetailsProvider;
        this.masterCredentialsProvider = masterCredentialsProvider;
    }

    @Override
    public final Object get() {
        // getClass on a null module throws NullPointerException, so a missing module fails here.
        // The module is otherwise unused.
        module.getClass();
        Environment environment = Environment.RC;
        // The same environment picks the credentials and configures the client, so the two can't
        // differ.
        return new BrowserClient(masterCredentialsProvider.get().forEnvironment(environment), environment, baseUrlDispatcherProvider.get(), contextUtilsProvider.get(), analyticsHelperProvider.get(), tldResolverProvider.get(), applicationDetailsProvider.get());
    }
}
