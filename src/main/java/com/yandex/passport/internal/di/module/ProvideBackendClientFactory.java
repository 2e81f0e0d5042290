/*
 * Assembles a BackendClient from a ModuleHolder and nine typed providers. get() first resolves
 * every provider in field order, then fails with NullPointerException on a null module, passes
 * each dependency with its name to ii.l_2.f, and finally builds a Requester and credentials from
 * one Environment value before creating the client. The ModuleHolder is only checked, never read
 * for values.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.AuthReporter;
import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.network.BackendParser;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.client.BackendClient;
import com.yandex.passport.internal.network.requester.Requester;
import com.yandex.passport.internal.properties.AuthProperties;

/**
 * Builds a backend client for Environment.TEAM_TESTING; each get() call resolves the providers again
 * and creates a new client and requester.
 */
public final class ProvideBackendClientFactory implements dagger.internal.Factory {
    public final ModuleHolder module;
    public final javax.inject.Provider<okhttp3.OkHttpClient> okHttpClient;
    public final javax.inject.Provider<BaseUrlDispatcher> baseUrlDispatcher;
    public final javax.inject.Provider<BackendParser> backendParser;
    public final javax.inject.Provider<AuthReporter> backendReporter;
    public final javax.inject.Provider<AnalyticsHelper> analyticsHelper;
    public final javax.inject.Provider<ContextUtils> contextUtils;
    public final javax.inject.Provider<AuthProperties> properties;
    public final javax.inject.Provider<ClientCredentials> applicationDetailsProvider;
    public final javax.inject.Provider<Credentials> masterCredentialsProvider;

    /**
     * The parser parameter is stored as backendParser; every other argument keeps its name, and
     * nothing is resolved until get().
     */
    public ProvideBackendClientFactory(ModuleHolder moduleHolder, javax.inject.Provider<okhttp3.OkHttpClient> okHttpClient, javax.inject.Provider<BaseUrlDispatcher> baseUrlDispatcher, javax.inject.Provider<BackendParser> parser, javax.inject.Provider<AuthReporter> backendReporter, javax.inject.Provider<AnalyticsHelper> analyticsHelper, javax.inject.Provider<ContextUtils> contextUtils, javax.inject.Provider<AuthProperties> properties, javax.inject.Provider<ClientCredentials> applicationDetailsProvider, javax.inject.Provider<Credentials> masterCredentialsProvider) {
        this.module = moduleHolder;
        this.okHttpClient = okHttpClient;
        this.baseUrlDispatcher = baseUrlDispatcher;
        this.backendParser = parser;
        this.backendReporter = backendReporter;
        this.analyticsHelper = analyticsHelper;
        this.contextUtils = contextUtils;
        this.properties = properties;
        this.applicationDetailsProvider = applicationDetailsProvider;
        this.masterCredentialsProvider = masterCredentialsProvider;
    }

    @Override
    public final Object get() {
        // Resolution follows field order, so a provider that throws stops get() before later
        // providers run and before the module check.
        okhttp3.OkHttpClient okHttpClient = this.okHttpClient.get();
        BaseUrlDispatcher baseUrlDispatcher = this.baseUrlDispatcher.get();
        BackendParser backendParser = this.backendParser.get();
        AuthReporter backendReporter = this.backendReporter.get();
        AnalyticsHelper analyticsHelper = this.analyticsHelper.get();
        ContextUtils contextUtils = this.contextUtils.get();
        AuthProperties properties = this.properties.get();
        ClientCredentials applicationDetailsProvider = this.applicationDetailsProvider.get();
        Credentials masterCredentialsProvider = this.masterCredentialsProvider.get();
        // Calling getClass() only to discard the result makes a null ModuleHolder throw
        // NullPointerException here, ahead of client construction.
        module.getClass();
        ii.l_2.f("okHttpClient", okHttpClient);
        ii.l_2.f("baseUrlDispatcher", baseUrlDispatcher);
        ii.l_2.f("backendParser", backendParser);
        ii.l_2.f("backendReporter", backendReporter);
        ii.l_2.f("analyticsHelper", analyticsHelper);
        ii.l_2.f("contextUtils", contextUtils);
        ii.l_2.f("properties", properties);
        ii.l_2.f("applicationDetailsProvider", applicationDetailsProvider);
        ii.l_2.f("masterCredentialsProvider", masterCredentialsProvider);
        // This one value drives both the Requester and forEnvironment, so changing it here moves
        // the Requester and the credentials to another environment together.
        Environment environment = Environment.TEAM_TESTING;
        // The Requester is created inline and not kept by the factory, so each BackendClient gets
        // its own; the constructor takes the Requester and credentials between the OkHttpClient
        // and the parser.
        return new BackendClient(okHttpClient, new Requester(environment, baseUrlDispatcher), masterCredentialsProvider.forEnvironment(environment), backendParser, backendReporter, analyticsHelper, contextUtils, applicationDetailsProvider);
    }
}
