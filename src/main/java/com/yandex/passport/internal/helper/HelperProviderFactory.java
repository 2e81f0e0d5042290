/*
 * Supplies PersonProfileHelper instances for dependency injection. The constructor only stores ten
 * providers, and each call to get() asks every provider for a value at that moment and passes the
 * results to a new PersonProfileHelper. Nothing is cached here, so two get() calls give two
 * helpers, and any sharing of dependencies is up to the providers themselves. The order of values
 * in get() has to match PersonProfileHelper's constructor parameters.
 */
package com.yandex.passport.internal.helper;

import android.content.Context;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountSynchronizer;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.report.reporters.FeatureReporter;
import com.yandex.passport.internal.storage.PreferenceStorage;

import javax.inject.Provider;

public final class HelperProviderFactory implements dagger.internal.Factory {

    public final Provider<Context> contextProvider;
    public final Provider<AccountsRetriever> accountsRetrieverProvider;
    public final Provider<ClientChooser> clientChooserProvider;
    public final Provider<AccountSynchronizer> accountSynchronizerProvider;
    public final Provider<PreferenceStorage> preferenceStorageProvider;
    public final Provider<TimeUtils> timeUtilsProvider;
    public final Provider<ContextUtils> contextUtilsProvider;
    public final Provider<EventReporter2> eventReporterProvider;
    public final Provider<AuthXTokenRequest> personProfileRequestProvider;
    public final Provider<FeatureReporter> featureReporterProvider;

    /**
     * Stores the providers without calling them, so building the factory resolves no dependency;
     * argument n is kept for the n-th parameter of the helper.
     */
    public HelperProviderFactory(Provider<Context> provider, Provider<AccountsRetriever> provider2, Provider<ClientChooser> provider3, Provider<AccountSynchronizer> provider4, Provider<PreferenceStorage> provider5, Provider<TimeUtils> provider6, Provider<ContextUtils> provider7, Provider<EventReporter2> provider8, Provider<AuthXTokenRequest> provider9, Provider<FeatureReporter> provider10) {
        this.contextProvider = provider;
        this.accountsRetrieverProvider = provider2;
        this.clientChooserProvider = provider3;
        this.accountSynchronizerProvider = provider4;
        this.preferenceStorageProvider = provider5;
        this.timeUtilsProvider = provider6;
        this.contextUtilsProvider = provider7;
        this.eventReporterProvider = provider8;
        this.personProfileRequestProvider = provider9;
        this.featureReporterProvider = provider10;
    }

    @Override
    public final Object get() {
        // Providers are resolved left to right, so a provider that throws stops construction
        // before later providers are asked.
        return new PersonProfileHelper(this.contextProvider.get(), this.accountsRetrieverProvider.get(), this.clientChooserProvider.get(), this.accountSynchronizerProvider.get(), this.preferenceStorageProvider.get(), this.timeUtilsProvider.get(), this.contextUtilsProvider.get(), this.eventReporterProvider.get(), this.personProfileRequestProvider.get(), this.featureReporterProvider.get());
    }
}
