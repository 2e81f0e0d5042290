package com.yandex.passport.internal.ui.sloth;

import android.app.Activity;

import com.yandex.passport.common.coroutine.ActivityDispatchers;
import com.yandex.passport.internal.ui.bouncer.model.NetworkStatus;

/**
 * Injection provider for SlothDependenciesFactory. It keeps one provider for each constructor
 * argument and resolves them only when get is called.
 */
public final class SlothDependenciesFactoryProvider implements rh.d_2 {
    public final th.a_2<Activity> activityProvider;
    public final th.a_2<SlothStringRepository> stringRepositoryProvider;
    public final th.a_2<ActivityDispatchers> coroutineScopesProvider;
    public final th.a_2<OrientationLocker> orientationLockerProvider;
    public final th.a_2<DebugInfoDelegate> debugInformationDelegateProvider;
    public final th.a_2<NetworkStatus> slothNetworkStatusProvider;

    public SlothDependenciesFactoryProvider(th.a_2<Activity> provider, th.a_2<SlothStringRepository> provider2, th.a_2<ActivityDispatchers> provider3, th.a_2<OrientationLocker> provider4, th.a_2<DebugInfoDelegate> provider5, th.a_2<NetworkStatus> provider6) {
        this.activityProvider = provider;
        this.stringRepositoryProvider = provider2;
        this.coroutineScopesProvider = provider3;
        this.orientationLockerProvider = provider4;
        this.debugInformationDelegateProvider = provider5;
        this.slothNetworkStatusProvider = provider6;
    }

    /**
     * Static factory that does the same as the constructor, in the same argument order.
     */
    public static SlothDependenciesFactoryProvider create(th.a_2<Activity> provider, th.a_2<SlothStringRepository> provider2, th.a_2<ActivityDispatchers> provider3, th.a_2<OrientationLocker> provider4, th.a_2<DebugInfoDelegate> provider5, th.a_2<NetworkStatus> provider6) {
        return new SlothDependenciesFactoryProvider(provider, provider2, provider3, provider4, provider5, provider6);
    }

    @Override
    public final Object get() {
        // Each call resolves all six providers and builds a new factory. Nothing is cached here;
        // whether the parts are shared depends on the providers themselves.
        return new SlothDependenciesFactory(this.activityProvider.get(), this.stringRepositoryProvider.get(), this.coroutineScopesProvider.get(), this.orientationLockerProvider.get(), this.debugInformationDelegateProvider.get(), this.slothNetworkStatusProvider.get());
    }
}
