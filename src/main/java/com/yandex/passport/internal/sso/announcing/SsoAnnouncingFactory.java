/*
 * Dagger factory that builds one of two objects from the same eight providers, chosen by
 * switchingId: 0 yields a new SsoAccountsSyncHelper, and any other value yields a new
 * ZentavioRouter. Each get call constructs a fresh instance and calls get on every provider. The
 * field names fit only the router case. With id 0 the same providers are cast to the helper's
 * dependency types, so a factory with that id must receive its providers in the helper's
 * constructor order.
 */
package com.yandex.passport.internal.sso.announcing;

import android.content.Context;

import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.account.AccountList;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsFactory;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.helper.AccountLastActionHelper;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.report.reporters.FeatureEventReporter;
import com.yandex.passport.internal.sso.SsoContentProviderClient;
import com.yandex.passport.internal.sso.SsoEnabledChecker;
import com.yandex.passport.internal.ui.domik.CommonViewModel;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SsoAnnouncingFactory implements Factory {

    public final Provider accountRepositoryProvider;

    public final Provider analyticsReporterProvider;

    public final Provider contextProvider;
    public final Provider zentavioRouterProvider;
    public final Provider flagRepositoryProvider;
    public final Provider propertiesProvider;
    public final Provider reporterProvider;
    public final int switchingId;
    public final Provider environmentProvider;

    /**
     * The int is fixed at construction, so one factory instance always produces the same kind of
     * object.
     */
    public SsoAnnouncingFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, int i) {
        this.switchingId = i;
        this.contextProvider = provider;
        this.zentavioRouterProvider = provider2;
        this.flagRepositoryProvider = provider3;
        this.propertiesProvider = provider4;
        this.reporterProvider = provider5;
        this.accountRepositoryProvider = provider6;
        this.analyticsReporterProvider = provider7;
        this.environmentProvider = provider8;
    }

    @Override
    public final Object get() {
        switch (this.switchingId) {
            case 0:
                // The casts depend on provider position: here contextProvider must supply an
                // AccountsSaver and accountRepositoryProvider an SsoEnabledChecker. A mismatch
                // fails with ClassCastException when get is called, not at construction.
                return new SsoAccountsSyncHelper((AccountsSaver) this.contextProvider.get(), (AccountsFactory) this.zentavioRouterProvider.get(), (ImmediateAccountsRetriever) this.flagRepositoryProvider.get(), (AccountLastActionHelper) this.propertiesProvider.get(), (SsoContentProviderClient) this.reporterProvider.get(), (SsoEnabledChecker) this.accountRepositoryProvider.get(), (EventReporter2) this.analyticsReporterProvider.get(), (FeatureEventReporter) this.environmentProvider.get());

            default:
                // Covers every id other than 0, so an unexpected id still builds a router instead
                // of failing.
                return new ZentavioRouter((Context) this.contextProvider.get(), (CommonViewModel) this.zentavioRouterProvider.get(), (FlagRepository) this.flagRepositoryProvider.get(), (LoginProperties) this.propertiesProvider.get(), (ZentavioStatefulReporter) this.reporterProvider.get(), (AccountList) this.accountRepositoryProvider.get(), (EventReporter2) this.analyticsReporterProvider.get(), (ContextUtils) this.environmentProvider.get());
        }
    }
}
