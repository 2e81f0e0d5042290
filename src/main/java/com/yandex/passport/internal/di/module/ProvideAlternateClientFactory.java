/*
 * Produces a new BrowserClient bound to Environment.TEAM_TESTING on every get(). The factory keeps
 * a ModuleHolder and six typed providers; get() resolves all six, fails on a null module, passes
 * each dependency with its name to ii.l_2.f, and then selects credentials for the environment
 * before building the client.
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

/**
 * Builds the browser client for Environment.TEAM_TESTING; otherwise identical to
 * ProvideDefaultClientFactory.
 */
public final class ProvideAlternateClientFactory implements dagger.internal.Factory {
    public final ModuleHolder module;
    public final javax.inject.Provider<ContextUtils> contextUtils;
    public final javax.inject.Provider<AnalyticsHelper> analyticsHelper;
    public final javax.inject.Provider<TldResolver> tldResolver;
    public final javax.inject.Provider<BaseUrlDispatcher> baseUrlDispatcher;
    public final javax.inject.Provider<ClientCredentials> applicationDetailsProvider;
    public final javax.inject.Provider<Credentials> masterCredentialsProvider;

    /**
     * Arguments are stored as given; no provider is called until get().
     */
    public ProvideAlternateClientFactory(ModuleHolder module, javax.inject.Provider<ContextUtils> contextUtils, javax.inject.Provider<AnalyticsHelper> analyticsHelper, javax.inject.Provider<TldResolver> tldResolver, javax.inject.Provider<BaseUrlDispatcher> baseUrlDispatcher, javax.inject.Provider<ClientCredentials> applicationDetailsProvider, javax.inject.Provider<Credentials> masterCredentialsProvider) {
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
        // The providers are typed, so no casts are needed, and they are resolved in field order
        // before the module is checked.
        ContextUtils contextUtils = this.contextUtils.get();
        AnalyticsHelper analyticsHelper = this.analyticsHelper.get();
        TldResolver tldResolver = this.tldResolver.get();
        BaseUrlDispatcher baseUrlDispatcher = this.baseUrlDispatcher.get();
        ClientCredentials applicationDetailsProvider = this.applicationDetailsProvider.get();
        Credentials masterCredentialsProvider = this.masterCredentialsProvider.get();
        // The discarded getClass() result throws NullPointerException for a null ModuleHolder; the
        // module is referenced nowhere else.
        module.getClass();
        ii.l_2.f("contextUtils", contextUtils);
        ii.l_2.f("analyticsHelper", analyticsHelper);
        ii.l_2.f("tldResolver", tldResolver);
        ii.l_2.f("baseUrlDispatcher", baseUrlDispatcher);
        ii.l_2.f("applicationDetailsProvider", applicationDetailsProvider);
        ii.l_2.f("masterCredentialsProvider", masterCredentialsProvider);
        Environment environment = Environment.TEAM_TESTING;
        // The environment is used twice, once to choose credentials through forEnvironment and
        // once as a BrowserClient argument, so both stay on TEAM_TESTING only while they share
        // this variable.
        return new BrowserClient(masterCredentialsProvider.forEnvironment(environment), environment, baseUrlDispatcher, contextUtils, analyticsHelper, tldResolver, applicationDetailsProvider);
    }
}
