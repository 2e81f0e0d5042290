/*
 * Builds a production BackendClient on each get() call, as a Dagger factory. It reads all eight
 * providers, dereferences the module holder and runs the Intrinsics checks. It then wraps the URL
 * dispatcher in a Requester bound to PRODUCTION and takes the matching master credentials from the
 * Credentials object. FeaturesAndNetworkFactory builds a client of the same shape for another
 * environment.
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

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import intrinsics.Intrinsics;

import javax.inject.Provider;

public final class NetworkClientFactory implements Factory {
    public final Provider<ContextUtils> contextUtilsProvider;

    public final Provider<AuthReporter> backendReporterProvider;

    /**
     * Client credentials go to BackendClient as its last argument. They are separate from the
     * master credentials, which are chosen by environment.
     */
    public final Provider<ClientCredentials> applicationDetailsProvider;

    public final Provider<Credentials> masterCredentialsProvider;

    public final Provider<BaseUrlDispatcher> baseUrlDispatcherProvider;

    public final Provider<BackendParser> backendParserProvider;

    public final Provider<AnalyticsHelper> analyticsHelperProvider;

    public final Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Supplies no data; it is only dereferenced through getClass(), so it must not be null.
     */
    public final ModuleHolder module;

    /**
     * Generated code must pass arguments in this order: module, OkHttp client, URL dispatcher,
     * parser, reporter, analytics, context utils, client credentials, master credentials. The
     * fields are declared in a different order.
     */
    public NetworkClientFactory(
            final ModuleHolder moduleHolder,
            final Provider<OkHttpClient> okHttpClientProvider,
            final Provider<BaseUrlDispatcher> baseUrlDispatcherProvider,
            final Provider<BackendParser> backendParserProvider,
            final Provider<AuthReporter> backendReporterProvider,
            final Provider<AnalyticsHelper> analyticsHelperProvider,
            final Provider<ContextUtils> contextUtilsProvider,
            final Provider<ClientCredentials> applicationDetailsProvider,
            final Provider<Credentials> masterCredentialsProvider
    ) {
        module = moduleHolder;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlDispatcherProvider = baseUrlDispatcherProvider;
        this.backendParserProvider = backendParserProvider;
        this.backendReporterProvider = backendReporterProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.contextUtilsProvider = contextUtilsProvider;
        this.applicationDetailsProvider = applicationDetailsProvider;
        this.masterCredentialsProvider = masterCredentialsProvider;
    }

    @Override
    public final Object get() {
        // Every provider runs before the module dereference and the checks. A provider with side
        // effects has already run even if a later step fails.
        final OkHttpClient okHttpClient = (OkHttpClient) okHttpClientProvider.get();
        final BaseUrlDispatcher baseUrlDispatcher = (BaseUrlDispatcher) baseUrlDispatcherProvider.get();
        final BackendParser backendParser = (BackendParser) backendParserProvider.get();
        final AuthReporter backendReporter = (AuthReporter) backendReporterProvider.get();
        final AnalyticsHelper analyticsHelper = (AnalyticsHelper) analyticsHelperProvider.get();
        final ContextUtils contextUtils = (ContextUtils) contextUtilsProvider.get();
        final ClientCredentials applicationDetails = (ClientCredentials) applicationDetailsProvider.get();
        final Credentials masterCredentials = (Credentials) masterCredentialsProvider.get();
        // Throws NullPointerException when the holder is null.
        module.getClass();
        Intrinsics.checkNotNullParameter("okHttpClient", okHttpClient);
        Intrinsics.checkNotNullParameter("baseUrlDispatcher", baseUrlDispatcher);
        Intrinsics.checkNotNullParameter("backendParser", backendParser);
        Intrinsics.checkNotNullParameter("backendReporter", backendReporter);
        Intrinsics.checkNotNullParameter("analyticsHelper", analyticsHelper);
        Intrinsics.checkNotNullParameter("contextUtils", contextUtils);
        Intrinsics.checkNotNullParameter("applicationDetailsProvider", applicationDetails);
        Intrinsics.checkNotNullParameter("masterCredentialsProvider", masterCredentials);
        // One environment value drives both the Requester and getMasterCredentials. If only one
        // were changed, requests would be sent using credentials for a different environment.
        final Environment production = Environment.PRODUCTION;
        // The injected OkHttpClient is shared, but a new Requester and a new BackendClient are
        // made on each call.
        return new BackendClient(okHttpClient,
                new Requester(production, baseUrlDispatcher),
                masterCredentials.getMasterCredentials(production), backendParser, backendReporter, analyticsHelper, contextUtils, applicationDetails);
    }
}
