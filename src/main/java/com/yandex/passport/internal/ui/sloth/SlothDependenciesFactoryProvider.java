/*
 * Dagger factory that builds a SlothDependenciesFactory by reading each of its six constructor
 * inputs from a javax.inject.Provider at the moment get is called.
 */
package com.yandex.passport.internal.ui.sloth;

import android.app.Activity;

import com.yandex.passport.common.coroutine.ActivityDispatchers;
import com.yandex.passport.internal.ui.bouncer.model.NetworkStatus;

public final class SlothDependenciesFactoryProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<Activity> activityProvider;
    public final javax.inject.Provider<SlothStringRepository> stringRepositoryProvider;
    public final javax.inject.Provider<ActivityDispatchers> coroutineScopesProvider;
    public final javax.inject.Provider<OrientationLocker> orientationLockerProvider;
    public final javax.inject.Provider<DebugInfoDelegate> debugInformationDelegateProvider;
    public final javax.inject.Provider<NetworkStatus> slothNetworkStatusProvider;

    /**
     * The providers themselves are stored rather than their values, so nothing is resolved until
     * get runs.
     */
    public SlothDependenciesFactoryProvider(javax.inject.Provider<Activity> provider, javax.inject.Provider<SlothStringRepository> provider2, javax.inject.Provider<ActivityDispatchers> provider3, javax.inject.Provider<OrientationLocker> provider4, javax.inject.Provider<DebugInfoDelegate> provider5, javax.inject.Provider<NetworkStatus> provider6) {
        this.activityProvider = provider;
        this.stringRepositoryProvider = provider2;
        this.coroutineScopesProvider = provider3;
        this.orientationLockerProvider = provider4;
        this.debugInformationDelegateProvider = provider5;
        this.slothNetworkStatusProvider = provider6;
    }

    /**
     * Static entry point equivalent to the constructor. The parameter order must match the
     * SlothDependenciesFactory constructor: activity, strings, dispatchers, orientation locker,
     * debug delegate, network status.
     */
    public static SlothDependenciesFactoryProvider create(javax.inject.Provider<Activity> provider, javax.inject.Provider<SlothStringRepository> provider2, javax.inject.Provider<ActivityDispatchers> provider3, javax.inject.Provider<OrientationLocker> provider4, javax.inject.Provider<DebugInfoDelegate> provider5, javax.inject.Provider<NetworkStatus> provider6) {
        return new SlothDependenciesFactoryProvider(provider, provider2, provider3, provider4, provider5, provider6);
    }

    @Override
    public final Object get() {
        return new SlothDependenciesFactory(this.activityProvider.get(), this.stringRepositoryProvider.get(), this.coroutineScopesProvider.get(), this.orientationLockerProvider.get(), this.debugInformationDelegateProvider.get(), this.slothNetworkStatusProvider.get());
    }
}
