/*
 * Implements a javax.inject.Provider that, on each get() call, takes one object from a wrapped
 * provider and passes it to the constructor picked by an integer selector. The selector is fixed
 * at construction, so this one class serves nine bindings: a reporter, an experiment holder, a
 * base-URL provider, command performers, bouncer UI pieces and a client-token actor.
 */
package com.yandex.passport.internal.analytics;

import android.content.Context;

import androidx.activity.ComponentActivity;

import com.yandex.passport.internal.flags.experiments.ExcluderHolder;
import com.yandex.passport.internal.flags.experiments.RestrictionContext;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.report.reporters.AccountReporter;
import com.yandex.passport.internal.sloth.SlothBaseUrlProvider;
import com.yandex.passport.internal.sloth.performers.PhoneRegionCodeCommandPerformer;
import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuFlowHolder;
import com.yandex.passport.internal.sloth.performers.usermenu.FinishWithItemCommandPerformer;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.model.BouncerReducer;
import com.yandex.passport.internal.ui.bouncer.model.middleware.GetClientTokenActor;
import com.yandex.passport.internal.usecase.GetClientTokenUseCase;
import com.yandex.passport.sloth.SlothEventHandler;

/**
 * Shared factory: {@code type} selects which object is built from the single dependency.
 */
public final class WishSourceFactory implements javax.inject.Provider {
    /**
     * Selects the branch in get(): 0 through 7 name specific constructors, and every other value,
     * negatives included, builds a DismissCommandPerformer.
     */
    public final int type;
    /**
     * Queried once per get() call; its result is cast to the type the selected constructor
     * expects, so a mismatched provider fails with ClassCastException only when get() runs.
     */
    public final javax.inject.Provider dependency;

    public WishSourceFactory(javax.inject.Provider dependency, int type) {
        this.type = type;
        this.dependency = dependency;
    }

    /**
     * Builds a new instance on every call, with no caching; for example type 2 calls
     * dependency.get(), casts the result to BaseUrlDispatcher and wraps it in a new
     * SlothBaseUrlProvider.
     */
    @Override
    public final Object get() {
        int type = this.type;
        javax.inject.Provider dependency = this.dependency;
        switch (type) {
            case 0:
                return new ZentavioStatefulReporter((AnalyticsTracker) dependency.get());
            case 1:
                return new ExcluderHolder((RestrictionContext) dependency.get());
            case 2:
                return new SlothBaseUrlProvider((BaseUrlDispatcher) dependency.get());
            case 3:
                return new PhoneRegionCodeCommandPerformer((Context) dependency.get());
            case 4:
                return new FinishWithItemCommandPerformer((UserMenuFlowHolder) dependency.get());
            case 5:
                return new BouncerWishSource((ComponentActivity) dependency.get());
            case 6:
                return new BouncerReducer((AccountReporter) dependency.get());
            case 7:
                return new GetClientTokenActor((GetClientTokenUseCase) dependency.get());
            default:
                return new com.yandex.passport.sloth.command.performers.DismissCommandPerformer((SlothEventHandler) dependency.get());
        }
    }
}
