/*
 * Holds seven untyped providers and an int providerId. get() takes one value from each provider,
 * casts it to the type of the matching PushNotifier constructor parameter, and returns a new
 * PushNotifier built from them. The constructor only stores what it is given and checks nothing.
 */
package com.yandex.passport.internal.push;

import android.content.Context;

import com.yandex.passport.common.analytics.IdentifiersProvider;
import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.report.reporters.WebAmEventReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Общая фабрика для двух типов; providerId выбирает, какой объект создаётся.
 */
public final class SwitchingProviderFactory implements Factory {

    /**
     * These are raw Provider types, so the value a provider yields is only type-checked by the
     * cast in get(). A provider bound to the wrong type fails at runtime with ClassCastException.
     */
    public final Provider contextProvider;
    public final Provider accountsProvider;
    public final Provider languageProvider;
    public final Provider reporterProvider;
    public final Provider commonProvider;
    public final Provider dependenciesProvider;
    public final Provider urlProvider;
    public final int providerId;

    public SwitchingProviderFactory(Provider contextProvider, Provider accountsProvider,
                                    Provider languageProvider,
                                    Provider reporterProvider, Provider commonProvider,
                                    Provider dependenciesProvider, Provider urlProvider, int providerId) {
        this.providerId = providerId;
        this.contextProvider = contextProvider;
        this.accountsProvider = accountsProvider;
        this.languageProvider = languageProvider;
        this.reporterProvider = reporterProvider;
        this.commonProvider = commonProvider;
        this.dependenciesProvider = dependenciesProvider;
        this.urlProvider = urlProvider;
    }

    @Override
    public final Object get()  {
        // providerId 0 builds a PushManager; the SlothUrlFactory of the other ids is built by
        // sloth/url/SlothUrlFactoryProvider.
        {
            // The casts run in argument order. context becomes Context, accounts becomes
            // AccountsRetriever, language becomes EventReporter2, reporter becomes
            // WebAmEventReporter, common becomes IdentifiersProvider, dependencies becomes
            // ClientCredentials, and url becomes PushSubscriber. Each call creates a new
            // PushNotifier.
            return new PushNotifier((Context) this.contextProvider.get(), (AccountsRetriever) this.accountsProvider.get(),
                    (EventReporter2) this.languageProvider.get(), (WebAmEventReporter) this.reporterProvider.get(),
                    (IdentifiersProvider) this.commonProvider.get(), (ClientCredentials) this.dependenciesProvider.get(),
                    (PushSubscriber) this.urlProvider.get());
        }
    }
}
