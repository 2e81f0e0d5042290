package com.yandex.passport.internal.push;

import android.content.Context;

import com.yandex.passport.common.analytics.IdentifiersProvider;
import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.report.reporters.WebAmEventReporter;
import com.yandex.passport.sloth.SlothEnvironment;
import com.yandex.passport.sloth.SlothUrlSource;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.dependencies.SlothCommonDependencies;
import com.yandex.passport.sloth.dependencies.SlothDependencies;
import com.yandex.passport.sloth.dependencies.SlothReporter;
import com.yandex.passport.sloth.url.SlothUrlFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Общая фабрика для двух типов; providerId выбирает, какой объект создаётся.
 */
public final class SwitchingProviderFactory implements Factory {

    /**
     * Providers are untyped because their meaning depends on providerId; each is cast at use.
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

        // providerId 0 builds a PushManager; any other value, including negatives, builds a
        // SlothUrlFactory.
        if (this.providerId == 0){
            // For id 0 the slots hold context, accounts, event reporter, web reporter, analytics,
            // credentials and push settings in that order; a wrong provider in a slot fails only
            // at run time with ClassCastException.
            return new PushNotifier((Context) this.contextProvider.get(), (AccountsRetriever) this.accountsProvider.get(),
                    (EventReporter2) this.languageProvider.get(), (WebAmEventReporter) this.reporterProvider.get(),
                    (IdentifiersProvider) this.commonProvider.get(), (ClientCredentials) this.dependenciesProvider.get(),
                    (PushSubscriber) this.urlProvider.get());
        }


        // The same seven slots are reused with different types, so a provider wired for one id
        // cannot serve the other.
        return new SlothUrlFactory((SlothParams) this.contextProvider.get(), (SlothDependencies)
                this.accountsProvider.get(), (UiLanguageProvider) this.languageProvider.get(),
                (SlothReporter) this.reporterProvider.get(), (SlothCommonDependencies)
                this.commonProvider.get(), (SlothEnvironment) this.dependenciesProvider.get(),
                (SlothUrlSource) this.urlProvider.get());
    }
}
