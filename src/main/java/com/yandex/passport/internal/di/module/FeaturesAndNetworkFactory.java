/*
 * Serves two Dagger bindings: a BackendClient for the release-candidate environment and a Features
 * aggregate. Each constructor fixes the selector and fills the same eight provider fields, but the
 * fields mean different things in each form. In the network form they hold the client's
 * dependencies. In the feature form they hold eight feature values, and the ninth provider goes
 * into module. get() reads the fields by position to match the constructor that set them, so the
 * field names describe only the network form.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.AuthReporter;
import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.features.AdvancedLogoutFeature;
import com.yandex.passport.internal.features.ChallengeFeature;
import com.yandex.passport.internal.features.ChildrenInfoFeature;
import com.yandex.passport.internal.features.DearDiaryFeature;
import com.yandex.passport.internal.features.DeleteAccountFeature;
import com.yandex.passport.internal.features.Features;
import com.yandex.passport.internal.features.MegaUserInfoFeature;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.features.SlothFeature;
import com.yandex.passport.internal.flags.FeatureFlagResolver;
import com.yandex.passport.internal.network.BackendParser;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.client.BackendClient;
import com.yandex.passport.internal.network.requester.Requester;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import intrinsics.Intrinsics;

import javax.inject.Provider;

public final class FeaturesAndNetworkFactory implements Factory {

    // 0 builds the network client, 1 builds the feature set.
    public final int selector;
    // The module holder for the network client, the last provider for the feature set.
    public final Object module;
    /**
     * In the feature form this supplies the FeatureFlagResolver. The casts in get() decide each
     * field's meaning, not these names.
     */
    public final Provider okHttpClientProvider;
    public final Provider baseUrlDispatcherProvider;
    public final Provider backendParserProvider;
    public final Provider backendReporterProvider;
    public final Provider analyticsHelperProvider;
    public final Provider contextUtilsProvider;
    public final Provider applicationDetailsProvider;
    /**
     * In the feature form this supplies the DeleteAccountFeature passed to Features.
     */
    public final Provider masterCredentialsProvider;

    /**
     * Sets selector 0. The holder must not be null, because get() calls getClass() on it.
     */
    public FeaturesAndNetworkFactory(ModuleHolder moduleHolder, Provider okHttpClientProvider, Provider baseUrlDispatcherProvider, Provider backendParserProvider, Provider backendReporterProvider, Provider analyticsHelperProvider, Provider contextUtilsProvider, Provider applicationDetailsProvider, Provider masterCredentialsProvider) {
        this.selector = 0;
        this.module = moduleHolder;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlDispatcherProvider = baseUrlDispatcherProvider;
        this.backendParserProvider = backendParserProvider;
        this.backendReporterProvider = backendReporterProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.contextUtilsProvider = contextUtilsProvider;
        this.applicationDetailsProvider = applicationDetailsProvider;
        this.masterCredentialsProvider = masterCredentialsProvider;
    }

    /**
     * Sets selector 1 and maps the parameters by position onto the network-named fields. The casts
     * in get() fix what each must supply, not the parameter names. The first must give a
     * FeatureFlagResolver and the second a SlothFeature, on through to the ninth, which must give
     * a MegaUserInfoFeature.
     */
    public FeaturesAndNetworkFactory(Provider flagsStoreProvider, Provider paymentFeatureProvider, Provider authFeatureProvider, Provider childrenInfoFeatureProvider, Provider dearDiaryFeatureProvider, Provider loginFeatureProvider, Provider smsFeatureProvider, Provider linkFeatureProvider, Provider featureSettingsProvider) {
        this.selector = 1;
        this.okHttpClientProvider = flagsStoreProvider;
        this.baseUrlDispatcherProvider = paymentFeatureProvider;
        this.backendParserProvider = authFeatureProvider;
        this.backendReporterProvider = childrenInfoFeatureProvider;
        this.analyticsHelperProvider = dearDiaryFeatureProvider;
        this.contextUtilsProvider = loginFeatureProvider;
        this.applicationDetailsProvider = smsFeatureProvider;
        this.masterCredentialsProvider = linkFeatureProvider;
        this.module = featureSettingsProvider;
    }

    @Override
    public final Object get() {
        // Only the two constructors set selector, so it is 0 or 1. Any value other than 0 would
        // take the feature branch.
        switch (selector) {
            case 0: {
                ModuleHolder moduleHolder = (ModuleHolder) this.module;
                // All eight providers run before the module dereference and the checks, so their
                // side effects happen even if a later step fails.
                Object okHttpClient = this.okHttpClientProvider.get();
                Object baseUrlDispatcher = this.baseUrlDispatcherProvider.get();
                Object backendParser = this.backendParserProvider.get();
                Object backendReporter = this.backendReporterProvider.get();
                Object analyticsHelper = this.analyticsHelperProvider.get();
                Object contextUtils = this.contextUtilsProvider.get();
                Object applicationDetails = this.applicationDetailsProvider.get();
                Object masterCredentials = this.masterCredentialsProvider.get();
                // Throws NullPointerException when the holder is null.
                moduleHolder.getClass();
                Intrinsics.checkNotNullParameter("okHttpClient", (OkHttpClient) okHttpClient);
                Intrinsics.checkNotNullParameter("baseUrlDispatcher", (BaseUrlDispatcher) baseUrlDispatcher);
                Intrinsics.checkNotNullParameter("backendParser", (BackendParser) backendParser);
                Intrinsics.checkNotNullParameter("backendReporter", (AuthReporter) backendReporter);
                Intrinsics.checkNotNullParameter("analyticsHelper", (AnalyticsHelper) analyticsHelper);
                Intrinsics.checkNotNullParameter("contextUtils", (ContextUtils) contextUtils);
                Intrinsics.checkNotNullParameter("applicationDetailsProvider", (ClientCredentials) applicationDetails);
                Intrinsics.checkNotNullParameter("masterCredentialsProvider", (Credentials) masterCredentials);
                // Unlike the production factories, this client uses the release-candidate environment
                // for both the URL requester and the credentials.
                Environment environment = Environment.RC;
                // A new Requester and a new BackendClient are built on each call. The argument
                // order matches NetworkClientFactory, so the two bindings differ only in the
                // environment value.
                return new BackendClient(
                        (OkHttpClient) okHttpClient,
                        new Requester(environment, (BaseUrlDispatcher) baseUrlDispatcher),
                        ((Credentials) masterCredentials).getMasterCredentials(environment), (BackendParser) backendParser, (AuthReporter) backendReporter, (AnalyticsHelper) analyticsHelper, (ContextUtils) contextUtils, (ClientCredentials) applicationDetails);
            }
            default: {
                // This branch has no module dereference and no Intrinsics checks. Each provider
                // value goes straight into Features through a cast, so a provider wired to the
                // wrong type throws ClassCastException.
                Object flagsStore = this.okHttpClientProvider.get();
                Object paymentFeature = this.baseUrlDispatcherProvider.get();
                Object authFeature = this.backendParserProvider.get();
                Object childrenInfoFeature = this.backendReporterProvider.get();
                Object dearDiaryFeature = this.analyticsHelperProvider.get();
                Object loginFeature = this.contextUtilsProvider.get();
                Object smsFeature = this.applicationDetailsProvider.get();
                Object linkFeature = this.masterCredentialsProvider.get();
                // The ninth provider is stored in module. Here it is cast back to Provider, which
                // works only in the feature form.
                Object featureSettings = ((Provider) this.module).get();
                // Returns a new Features on each call, with the nine values in constructor order.
                return new Features(
                        (FeatureFlagResolver) flagsStore,
                        (SlothFeature) paymentFeature,
                        (ChallengeFeature) authFeature,
                        (ChildrenInfoFeature) childrenInfoFeature,
                        (DearDiaryFeature) dearDiaryFeature,
                        (AdvancedLogoutFeature) loginFeature,
                        (ReportingFeature) smsFeature,
                        (DeleteAccountFeature) linkFeature,
                        (MegaUserInfoFeature) featureSettings
                );
            }
        }
    }
}
