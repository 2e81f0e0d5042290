/*
 * One graph factory class serves several bindings. The selector fixed at construction picks which
 * object get builds, and the three providers are read in order as that object's three constructor
 * arguments. A new instance is built on every get.
 */
package com.yandex.passport.internal.helper;

import android.content.Context;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper;
import com.yandex.passport.internal.network.backend.requests.SuggestedLanguageRequest;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.report.reporters.FeatureEventReporter;
import com.yandex.passport.internal.sso.SsoApplicationsResolver;
import com.yandex.passport.internal.sso.SsoAccountsBundle;
import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper;
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase;
import com.yandex.passport.legacy.analytics.AccountTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 0 builds the authorization-in-track helper, 1 the SSO content provider helper, 3 the suggested language use case, 4 the account tracker.
 */
public final class HelperComponentsFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final int selector;

    public HelperComponentsFactory(Provider provider, Provider secondProvider, Provider thirdProvider, int selector) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        // Provider types differ per branch, so a factory's providers must match its selector;
        // otherwise the casts below fail with ClassCastException.
        switch (selector) {
            case 0:
                return new AuthorizationInTrackHelper((Context) provider.get(), (ClientChooser) secondProvider.get(), (AccountsRetriever) thirdProvider.get());
            case 1:
                // Selector 1 builds an SsoAccountsBundle from the SSO applications resolver,
                // accounts sync helper and feature event reporter.
                return new SsoAccountsBundle((SsoApplicationsResolver) provider.get(), (SsoAccountsSyncHelper) secondProvider.get(), (FeatureEventReporter) thirdProvider.get());
            case 3:
                return new SuggestedLanguageUseCase((DispatcherProvider) provider.get(), (UiLanguageProvider) secondProvider.get(), (SuggestedLanguageRequest) thirdProvider.get());
            // Selector 2, selector 4 and any other value without a case land here and build the
            // AccountTracker.
            default:
                return new AccountTracker((AndroidAccountManagerHelper) provider.get(), (EventReporter2) secondProvider.get(), (AnalyticsHelper) thirdProvider.get());
        }
    }
}
