/*
 * Gathers the pieces the sloth UI needs and packs them, together with a wish consumer supplied by
 * the caller, into SlothDependencies. The six collaborators are fixed at construction, and only
 * the wish consumer varies between calls.
 */
package com.yandex.passport.internal.ui.sloth;

import android.app.Activity;

import com.yandex.passport.common.coroutine.ActivityDispatchers;
import com.yandex.passport.internal.ui.bouncer.model.NetworkStatus;
import com.yandex.passport.sloth.ui.dependencies.OrientationDependency;
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies;
import com.yandex.passport.sloth.ui.dependencies.WishConsumer;

public final class SlothDependenciesFactory {
    public final Activity activity;
    public final SlothStringRepository stringRepository;
    public final ActivityDispatchers coroutineScopes;
    /**
     * Typed as the OrientationDependency interface, so any implementation fits, while the provider
     * in this package supplies an OrientationLocker.
     */
    public final OrientationDependency orientationLocker;
    public final DebugInfoDelegate debugInformationDelegate;
    public final NetworkStatus slothNetworkStatus;

    public SlothDependenciesFactory(Activity activity, SlothStringRepository slothStringRepository, ActivityDispatchers activityDispatchers, OrientationDependency orientationLocker, DebugInfoDelegate debugInfoDelegate, NetworkStatus slothNetworkStatus) {
        ii.l_2.f("activity", activity);
        ii.l_2.f("stringRepository", slothStringRepository);
        ii.l_2.f("coroutineScopes", activityDispatchers);
        ii.l_2.f("orientationLocker", orientationLocker);
        ii.l_2.f("debugInformationDelegate", debugInfoDelegate);
        ii.l_2.f("slothNetworkStatus", slothNetworkStatus);
        this.activity = activity;
        this.stringRepository = slothStringRepository;
        this.coroutineScopes = activityDispatchers;
        this.orientationLocker = orientationLocker;
        this.debugInformationDelegate = debugInfoDelegate;
        this.slothNetworkStatus = slothNetworkStatus;
    }

    /**
     * Returns a new SlothDependencies on each call that shares the six stored fields. The argument
     * order differs from this constructor's order: the wish consumer comes third and
     * coroutineScopes follows orientationLocker. These positions must stay in step with the
     * SlothDependencies constructor.
     */
    public final SlothDependencies createDependencies(WishConsumer wishConsumer) {
        ii.l_2.f("wishConsumer", wishConsumer);
        return new SlothDependencies(this.activity, this.stringRepository, wishConsumer, this.orientationLocker, this.coroutineScopes, this.debugInformationDelegate, this.slothNetworkStatus);
    }
}
