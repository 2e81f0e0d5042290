/*
 * Dagger factory that holds one Provider and an id and turns them into one of thirteen objects.
 * get() reads the id, calls provider.get() once, casts the value to the dependency type for that
 * id and builds a new object around it. Id 1 instead returns the provided CoroutineDispatchers
 * itself after passing it to ii.l_2.f. If the provider's value does not match the id's expected
 * type, the cast throws ClassCastException.
 */
package com.yandex.passport.internal.analytics;

import android.app.Activity;
import android.content.Context;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.account.CurrentAccountProvider;
import com.yandex.passport.internal.features.AdvancedLogoutFeature;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.push.PushSettings;
import com.yandex.passport.internal.report.reporters.AccountUriReporter;
import com.yandex.passport.internal.ui.bouncer.loading.MainBackgroundLoadingView;
import com.yandex.passport.internal.ui.bouncer.model.middleware.RouteActor;
import com.yandex.passport.internal.ui.domik.AuthRouter;
import com.yandex.passport.internal.ui.domik.CommonViewModel;
import com.yandex.passport.internal.ui.sloth.SlothComponent;
import com.yandex.passport.internal.ui.sloth.DebugInfoDelegate;
import com.yandex.passport.internal.ui.sloth.SlothSlab;
import com.yandex.passport.internal.usecase.BouncerAccountsUseCase;
import com.yandex.passport.internal.util.DebugInfoUtil;

public final class ServiceProvider implements dagger.internal.Factory {
    // selects which object get() builds
    public final int id;
    /**
     * The single dependency source; its value's type depends on the id, such as FlagRepository for
     * 2 and 3 or Context for 5.
     */
    public final javax.inject.Provider analyticsTracker;

    /**
     * No create helper exists, so callers must pass the id explicitly; it is not validated.
     */
    public ServiceProvider(javax.inject.Provider provider, int i) {
        this.id = i;
        this.analyticsTracker = provider;
    }

    @Override
    public final Object get() {
        int i = this.id;
        javax.inject.Provider provider = this.analyticsTracker;
        switch (i) {
            case 0:
                // Id 0 builds this package's EventReporter from an AnalyticsTracker. Id 6 instead
                // expects the report package's EventReporter from the provider, a different type
                // with the same simple name.
                return new EventReporter((AnalyticsTracker) provider.get());
            case 1:
                // Id 1 creates nothing; it hands back the provider's own object after the ii.l_2.f
                // call.
                CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) provider.get();
                ii.l_2.f("impl", coroutineDispatchers);
                return coroutineDispatchers;
            case 2:
                return new AdvancedLogoutFeature((FlagRepository) provider.get());
            case 3:
                return new ReportingFeature((FlagRepository) provider.get());
            case 4:
                return new BaseUrlRequestFactory((BaseUrlDispatcher) provider.get());
            case 5:
                return new PushSettings((Context) provider.get());
            case 6:
                return new AccountUriReporter((com.yandex.passport.internal.report.EventReporter) provider.get());
            case 7:
                return new MainBackgroundLoadingView((Activity) provider.get());
            case 8:
                return new RouteActor((CurrentAccountProvider) provider.get());
            case 9:
                return new AuthRouter((CommonViewModel) provider.get());
            case 10:
                return new DebugInfoDelegate((DebugInfoUtil) provider.get());
            case 11:
                return new SlothSlab((SlothComponent) provider.get());
            // Any id greater than 11, or negative, builds BouncerAccountsUseCase.
            default:
                return new BouncerAccountsUseCase((DispatcherProvider) provider.get());
        }
    }
}
