/*
 * Builds SlothUrlFactory instances for dependency injection. The constructor takes seven
 * providers. Each get pulls one value from every provider, casts it to the factory's parameter
 * type and passes it on. Nothing is cached, so every get calls all seven providers again and
 * builds a fresh factory. The order of the constructor arguments fixes which value lands in which
 * factory parameter.
 */
package com.yandex.passport.sloth.url;

import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.sloth.SlothEnvironment;
import com.yandex.passport.sloth.SlothUrlSource;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.dependencies.SlothCommonDependencies;
import com.yandex.passport.sloth.dependencies.SlothDependencies;
import com.yandex.passport.sloth.dependencies.SlothReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The sloth URL factory binding of the merged com.yandex.passport.internal.push.SwitchingProviderFactory
 * (its ids other than 0).
 */
public final class SlothUrlFactoryProvider implements Factory {
    public final Provider contextProvider;
    public final Provider accountsProvider;
    public final Provider languageProvider;
    public final Provider reporterProvider;
    public final Provider commonProvider;
    public final Provider dependenciesProvider;
    public final Provider urlProvider;

    /**
     * Each argument keeps its position in get: the first supplies the SlothParams, the second the
     * SlothDependencies, and so on down to the SlothUrlSource in the seventh.
     */
    public SlothUrlFactoryProvider(Provider contextProvider, Provider accountsProvider,
                                   Provider languageProvider,
                                   Provider reporterProvider, Provider commonProvider,
                                   Provider dependenciesProvider, Provider urlProvider) {
        this.contextProvider = contextProvider;
        this.accountsProvider = accountsProvider;
        this.languageProvider = languageProvider;
        this.reporterProvider = reporterProvider;
        this.commonProvider = commonProvider;
        this.dependenciesProvider = dependenciesProvider;
        this.urlProvider = urlProvider;
    }

    /**
     * A provider that yields a value of another type than its slot makes this throw
     * ClassCastException instead of returning a factory.
     */
    @Override
    public final Object get()  {
        // The slots of the push notifier binding are reused with the sloth types.
        return new SlothUrlFactory((SlothParams) this.contextProvider.get(), (SlothDependencies)
                this.accountsProvider.get(), (UiLanguageProvider) this.languageProvider.get(),
                (SlothReporter) this.reporterProvider.get(), (SlothCommonDependencies)
                this.commonProvider.get(), (SlothEnvironment) this.dependenciesProvider.get(),
                (SlothUrlSource) this.urlProvider.get());
    }
}
