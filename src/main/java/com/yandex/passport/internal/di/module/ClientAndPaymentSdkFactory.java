/*
 * Builds a BackendClient for Environment.TEAM_PRODUCTION each time dependency injection calls
 * get(). The switch has only a default branch, so the stored variant has no effect on the result.
 * get() resolves all nine providers, fails on a null module, passes each dependency with its name
 * to ii.l_2.f, then creates a Requester and credentials for one environment and hands them with
 * the other dependencies to the client.
 */
package com.yandex.passport.internal.di.module;

import android.content.Context;

import com.yandex.passport.api.EmptySerializers;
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
 * The backend client for Environment.TEAM_PRODUCTION.
 */
public final class ClientAndPaymentSdkFactory implements dagger.internal.Factory {

    // Selects which binding get() builds: the backend client (the payment SDK is built by payment/injection/PaymentSdkFactory).
    public final int variant;
    /**
     * Holds a ModuleHolder.
     */
    public final Object module;
    public final javax.inject.Provider okHttpClient;
    public final javax.inject.Provider baseUrlDispatcher;
    public final javax.inject.Provider backendParser;
    public final javax.inject.Provider backendReporter;
    public final javax.inject.Provider analyticsHelper;
    public final javax.inject.Provider contextUtils;
    public final javax.inject.Provider properties;
    public final javax.inject.Provider applicationDetailsProvider;
    public final javax.inject.Provider masterCredentialsProvider;

    /**
     * Every argument is stored as given; no provider is called until get(), so constructing the
     * factory resolves nothing.
     */
    public ClientAndPaymentSdkFactory(Object module, javax.inject.Provider okHttpClient, javax.inject.Provider baseUrlDispatcher,
                                      javax.inject.Provider backendParser, javax.inject.Provider backendReporter,
                                      javax.inject.Provider analyticsHelper, javax.inject.Provider contextUtils,
                                      javax.inject.Provider properties, javax.inject.Provider applicationDetailsProvider,
                                      javax.inject.Provider masterCredentialsProvider, int variant) {
        this.variant = variant;
        this.module = module;
        this.okHttpClient = okHttpClient;
        this.baseUrlDispatcher = baseUrlDispatcher;
        this.backendParser = backendParser;
        this.backendReporter = backendReporter;
        this.analyticsHelper = analyticsHelper;
        this.contextUtils = contextUtils;
        this.properties = properties;
        this.applicationDetailsProvider = applicationDetailsProvider;
        this.masterCredentialsProvider = masterCredentialsProvider;
    }

    @Override
    public final Object get() {
        Requester requester;
        switch (this.variant) {
            default:
                // Backend client branch, bound to Environment.TEAM_PRODUCTION; ProvideBackendClientFactory
                // builds the same client for Environment.TEAM_TESTING.
                ModuleHolder moduleHolder = (ModuleHolder) this.module;
                // Providers are resolved in field order before any other step; an object of the
                // wrong type throws ClassCastException at its cast, and a provider that throws
                // stops get() before later ones run.
                okhttp3.OkHttpClient okHttpClient = (okhttp3.OkHttpClient) this.okHttpClient.get();
                BaseUrlDispatcher baseUrlDispatcher = (BaseUrlDispatcher) this.baseUrlDispatcher.get();
                BackendParser backendParser = (BackendParser) this.backendParser.get();
                AuthReporter backendReporterUtils = (AuthReporter) this.backendReporter.get();
                AnalyticsHelper analyticsHelper = (AnalyticsHelper) this.analyticsHelper.get();
                ContextUtils contextUtils = (ContextUtils) this.contextUtils.get();
                AuthProperties properties = (AuthProperties) this.properties.get();
                ClientCredentials applicationDetailsProvider = (ClientCredentials) this.applicationDetailsProvider.get();
                Credentials masterCredentialsProvider = (Credentials) this.masterCredentialsProvider.get();
                // The discarded getClass() result throws NullPointerException for a null
                // ModuleHolder, rejecting a missing module before the client is assembled.
                moduleHolder.getClass();
                ii.l_2.f("okHttpClient", okHttpClient);
                ii.l_2.f("baseUrlDispatcher", baseUrlDispatcher);
                ii.l_2.f("backendParser", backendParser);
                ii.l_2.f("backendReporter", backendReporterUtils);
                ii.l_2.f("analyticsHelper", analyticsHelper);
                ii.l_2.f("contextUtils", contextUtils);
                ii.l_2.f("properties", properties);
                ii.l_2.f("applicationDetailsProvider", applicationDetailsProvider);
                ii.l_2.f("masterCredentialsProvider", masterCredentialsProvider);
                // This single value feeds both the Requester and forEnvironment, keeping the two
                // on TEAM_PRODUCTION; editing one use without the other would split them across
                // environments.
                Environment environment = Environment.TEAM_PRODUCTION;
                requester = new Requester(environment, baseUrlDispatcher);

                // The constructor order differs from the resolution order: the Requester and the
                // environment's credentials go between the OkHttpClient and the parser, so
                // arguments must be matched by position, not by the lines above.
                return new BackendClient(okHttpClient, requester, masterCredentialsProvider.forEnvironment(environment), backendParser, backendReporterUtils, analyticsHelper, contextUtils, applicationDetailsProvider);
        }
    }
}
