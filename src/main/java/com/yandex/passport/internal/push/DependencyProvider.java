/*
 * A single factory that builds one of three objects, chosen by the variant fixed at construction:
 * a push subscription scheduler for 0, a sloth failure handler for 1, and a base OkHttp use case
 * for any other value. The ModuleHolder constructor sets variant 2. Each get asks its providers
 * for values again and constructs a new instance; nothing is cached here.
 */
package com.yandex.passport.internal.push;

import java.util.Objects;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.BaseOkHttpUseCase;
import com.yandex.passport.internal.di.module.ModuleHolder;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.sloth.SlothEventHandler;
import com.yandex.passport.sloth.SlothReporter;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.ui.SlothFailureHandler;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import javax.inject.Provider;

public final class DependencyProvider implements Factory {
    public final int variant;
    /**
     * Typed as Object because the variant 0 and 1 branches read it as a Provider, while the
     * default branch casts it to ModuleHolder.
     */
    public final Object thirdDependency;
    public final Provider firstProvider;
    public final Provider secondProvider;

    public DependencyProvider(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int variant) {
        this.variant = variant;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdDependency = thirdProvider;
    }

    /**
     * Sets up the default branch, which only casts the module holder and builds from the two
     * providers.
     */
    public DependencyProvider(ModuleHolder moduleHolder, Provider firstProvider, Provider secondProvider) {
        this.variant = 2;
        this.thirdDependency = moduleHolder;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        int variant = this.variant;
        Object thirdDependency = this.thirdDependency;
        Provider secondProvider = this.secondProvider;
        Provider firstProvider = this.firstProvider;
        switch (variant) {
            case 0:
                {
                    DispatcherProvider dispatchers = (DispatcherProvider) firstProvider.get();
                    PreferenceStorage preferenceStorage = (PreferenceStorage) secondProvider.get();
                    Provider provider = (Provider) thirdDependency;
                    // The scheduler takes a Lazy, so a provider that already is one is passed as
                    // is. A plain provider is wrapped by DoubleCheck, which resolves it once on
                    // first use and then reuses that value, and requireNonNull makes a null
                    // provider fail here.
                    Lazy lazy = provider instanceof Lazy ? (Lazy) provider : DoubleCheck.lazy(Objects.requireNonNull(provider));
                    return new PushSubscriptionScheduler(dispatchers, preferenceStorage, lazy);
                }
            case 1:
                {
                    SlothReporter slothReporter = (SlothReporter) firstProvider.get();
                    SlothEventHandler slothEventHandler = (SlothEventHandler) secondProvider.get();
                    SlothParams slothParams = (SlothParams) ((Provider) thirdDependency).get();
                    return new SlothFailureHandler(slothReporter, slothEventHandler, slothParams);
                }
            // Any variant other than 0 and 1 reaches this branch, so thirdDependency must then
            // hold a ModuleHolder or the cast throws.
            default:
                {
                    ModuleHolder moduleHolder = (ModuleHolder) thirdDependency;
                    DispatcherProvider dispatchers = (DispatcherProvider) firstProvider.get();
                    OkHttpClient okHttpClient = (OkHttpClient) secondProvider.get();
                    return new BaseOkHttpUseCase(dispatchers, okHttpClient);
                }
        }
    }
}
