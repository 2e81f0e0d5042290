package com.yandex.passport.internal.helper;

import android.content.Context;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.core.accounts.AccountSynchronizer;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.network.backend.requests.PersonProfileRequest;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.report.reporters.FeatureReporter;
import com.yandex.passport.internal.storage.PreferenceStorage;

import th.a_2;

public final class HelperProviderFactory implements rh.d_2 {

    public final a_2<Context> contextProvider;
    public final a_2<AccountsRetriever> accountsRetrieverProvider;
    public final a_2<ClientChooser> clientChooserProvider;
    public final a_2<AccountSynchronizer> accountSynchronizerProvider;
    public final a_2<PreferenceStorage> preferenceStorageProvider;
    public final a_2<TimeUtils> timeUtilsProvider;
    public final a_2<ContextUtils> contextUtilsProvider;
    public final a_2<EventReporter> eventReporterProvider;
    public final a_2<PersonProfileRequest> personProfileRequestProvider;
    public final a_2<FeatureReporter> featureReporterProvider;

    /**
     * The ten providers are stored in the order PersonProfileHelper expects its constructor
     * arguments.
     */
    public HelperProviderFactory(a_2<Context> provider, a_2<AccountsRetriever> provider2, a_2<ClientChooser> provider3, a_2<AccountSynchronizer> provider4, a_2<PreferenceStorage> provider5, a_2<TimeUtils> provider6, a_2<ContextUtils> provider7, a_2<EventReporter> provider8, a_2<PersonProfileRequest> provider9, a_2<FeatureReporter> provider10) {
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
        // Builds a new PersonProfileHelper on every call; no instance is cached. Each provider is
        // queried once per call, in the same order as the helper's constructor parameters, so any
        // side effects in those providers happen in that order too.
        return new PersonProfileHelper(this.contextProvider.get(), this.accountsRetrieverProvider.get(), this.clientChooserProvider.get(), this.accountSynchronizerProvider.get(), this.preferenceStorageProvider.get(), this.timeUtilsProvider.get(), this.contextUtilsProvider.get(), this.eventReporterProvider.get(), this.personProfileRequestProvider.get(), this.featureReporterProvider.get());
    }
}
