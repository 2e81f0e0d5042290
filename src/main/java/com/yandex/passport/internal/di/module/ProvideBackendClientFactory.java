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
 * Builds a backend client for Environment.ALTERNATE; each get() call resolves the providers again
 * and creates a new client and requester.
 */
public final class ProvideBackendClientFactory implements rh.d_2 {
    public final ModuleHolder module;
    public final th.a_2<bj.y> okHttpClient;
    public final th.a_2<BaseUrlDispatcher> baseUrlDispatcher;
    public final th.a_2<BackendParser> backendParser;
    public final th.a_2<AuthReporter> backendReporter;
    public final th.a_2<AnalyticsHelper> analyticsHelper;
    public final th.a_2<ContextUtils> contextUtils;
    public final th.a_2<AuthProperties> properties;
    public final th.a_2<ClientCredentials> applicationDetailsProvider;
    public final th.a_2<Credentials> masterCredentialsProvider;

    public ProvideBackendClientFactory(ModuleHolder moduleHolder, th.a_2<bj.y> okHttpClient, th.a_2<BaseUrlDispatcher> baseUrlDispatcher, th.a_2<BackendParser> parser, th.a_2<AuthReporter> backendReporter, th.a_2<AnalyticsHelper> analyticsHelper, th.a_2<ContextUtils> contextUtils, th.a_2<AuthProperties> properties, th.a_2<ClientCredentials> applicationDetailsProvider, th.a_2<Credentials> masterCredentialsProvider) {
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
        // All nine providers are resolved before the module check, so their failures surface
        // first.
        bj.y okHttpClient = this.okHttpClient.get();
        BaseUrlDispatcher baseUrlDispatcher = this.baseUrlDispatcher.get();
        BackendParser backendParser = this.backendParser.get();
        AuthReporter backendReporter = this.backendReporter.get();
        AnalyticsHelper analyticsHelper = this.analyticsHelper.get();
        ContextUtils contextUtils = this.contextUtils.get();
        AuthProperties properties = this.properties.get();
        ClientCredentials applicationDetailsProvider = this.applicationDetailsProvider.get();
        Credentials masterCredentialsProvider = this.masterCredentialsProvider.get();
        // Throws NullPointerException if the module holder is null, although the module is
        // otherwise unused.
        module.getClass();
        ii.l_2.f("okHttpClient", okHttpClient);
        ii.l_2.f("baseUrlDispatcher", baseUrlDispatcher);
        ii.l_2.f("backendParser", backendParser);
        ii.l_2.f("backendReporter", backendReporter);
        ii.l_2.f("analyticsHelper", analyticsHelper);
        ii.l_2.f("contextUtils", contextUtils);
        // Properties is checked for null but not passed on, so it is still a required dependency.
        ii.l_2.f("properties", properties);
        ii.l_2.f("applicationDetailsProvider", applicationDetailsProvider);
        ii.l_2.f("masterCredentialsProvider", masterCredentialsProvider);
        // One environment value feeds both the requester and forEnvironment so credentials match
        // the hosts being called.
        Environment environment = Environment.ALTERNATE;
        return new BackendClient(okHttpClient, new Requester(environment, baseUrlDispatcher), masterCredentialsProvider.forEnvironment(environment), backendParser, backendReporter, analyticsHelper, contextUtils, applicationDetailsProvider);
    }
}
