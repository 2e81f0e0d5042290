/*
 * Dagger factory that holds one Provider per constructor argument of SlothDependencyProvider and
 * builds a new SlothDependencyProvider on each get call. Nothing is resolved at construction.
 * Every get call asks all ten providers for a value, so whether collaborators are shared or fresh
 * depends on how each Provider is scoped.
 */
package com.yandex.passport.internal.sloth;

import android.content.Context;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.flags.FlagRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SlothDependencyProviderFactory implements Factory {
    /**
     * These Provider fields match the SlothDependencyProvider constructor parameters one to one,
     * in the same order.
     */
    public final Provider<Context> contextProvider;
    public final Provider<DispatcherProvider> dispatchersProvider;
    public final Provider<SlothAuthDelegateImpl> authDelegateProvider;
    public final Provider<SlothUrlProviderImpl> urlProviderProvider;
    public final Provider<SlothBaseUrlProvider> baseUrlProviderProvider;
    public final Provider<WebAmEulaSupport> eulaSupportProvider;
    public final Provider<FlagRepository> flagRepositoryProvider;
    public final Provider<SlothReporter> reportDelegateProvider;
    public final Provider<UiLanguageProvider> uiLanguageProvider;
    public final Provider<SlothWebParamsProviderImpl> webParamsProvider;

    public SlothDependencyProviderFactory(
            Provider<Context> contextProvider,
            Provider<DispatcherProvider> dispatchersProvider,
            Provider<SlothAuthDelegateImpl> authDelegateProvider,
            Provider<SlothUrlProviderImpl> urlProviderProvider,
            Provider<SlothBaseUrlProvider> baseUrlProviderProvider,
            Provider<WebAmEulaSupport> eulaSupportProvider,
            Provider<FlagRepository> flagRepositoryProvider,
            Provider<SlothReporter> reportDelegateProvider,
            Provider<UiLanguageProvider> uiLanguageProvider,
            Provider<SlothWebParamsProviderImpl> webParamsProvider) {
        this.contextProvider = contextProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.authDelegateProvider = authDelegateProvider;
        this.urlProviderProvider = urlProviderProvider;
        this.baseUrlProviderProvider = baseUrlProviderProvider;
        this.eulaSupportProvider = eulaSupportProvider;
        this.flagRepositoryProvider = flagRepositoryProvider;
        this.reportDelegateProvider = reportDelegateProvider;
        this.uiLanguageProvider = uiLanguageProvider;
        this.webParamsProvider = webParamsProvider;
    }

    @Override
    public Object get() {
        // Arguments are positional, so this order is what maps each provider to its parameter.
        // Swapping two providers of different types fails to compile. If any Provider throws, the
        // whole construction is aborted.
        return new SlothDependencyProvider(
                contextProvider.get(),
                dispatchersProvider.get(),
                authDelegateProvider.get(),
                urlProviderProvider.get(),
                baseUrlProviderProvider.get(),
                eulaSupportProvider.get(),
                flagRepositoryProvider.get(),
                reportDelegateProvider.get(),
                uiLanguageProvider.get(),
                webParamsProvider.get()
        );
    }
}
