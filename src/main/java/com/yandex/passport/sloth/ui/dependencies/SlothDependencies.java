/*
 * Holds, in final fields, everything the Sloth UI takes from its host: the activity, strings, the
 * back-wish consumer, orientation locking, dispatchers, debug info and network status. The
 * constructor takes concrete classes and stores them under interface types. SlothStringRepository
 * becomes a StringRepository, DebugInfoDelegate a DebugInfoDependency, and NetworkStatus a
 * FlowProvider, so each of those classes has to implement that interface.
 */
package com.yandex.passport.sloth.ui.dependencies;

import android.app.Activity;

import com.yandex.passport.common.coroutine.ActivityDispatchers;
import com.yandex.passport.internal.ui.bouncer.model.NetworkStatus;
import com.yandex.passport.internal.ui.sloth.DebugInfoDelegate;
import com.yandex.passport.internal.ui.sloth.SlothStringRepository;
import com.yandex.passport.sloth.ui.FlowProvider;
import com.yandex.passport.sloth.ui.string.StringRepository;

import ii.Intrinsics;

public final class SlothDependencies {
    public final Activity activity;
    public final ActivityDispatchers coroutineScopes;
    public final DebugInfoDependency debugInformationDelegate;
    public final OrientationDependency orientationLocker;
    public final FlowProvider slothNetworkStatus;
    public final StringRepository stringRepository;
    public final WishConsumer wishConsumer;

    /**
     * Some field names do not match their types: coroutineScopes holds an ActivityDispatchers, and
     * slothNetworkStatus holds the NetworkStatus. The Intrinsics.f calls run only after every
     * field has been stored.
     */
    public SlothDependencies(Activity activity, SlothStringRepository slothStringRepository, WishConsumer wishConsumer, OrientationDependency orientationDependency, ActivityDispatchers activityDispatchers, DebugInfoDelegate debugInfoDelegate, NetworkStatus networkStatus) {
        this.activity = activity;
        this.stringRepository = slothStringRepository;
        this.wishConsumer = wishConsumer;
        this.orientationLocker = orientationDependency;
        this.coroutineScopes = activityDispatchers;
        this.debugInformationDelegate = debugInfoDelegate;
        this.slothNetworkStatus = networkStatus;
        Intrinsics.f("activity", activity);
        Intrinsics.f("stringRepository", slothStringRepository);
        Intrinsics.f("wishConsumer", wishConsumer);
        Intrinsics.f("orientationLocker", orientationDependency);
        Intrinsics.f("coroutineScopes", activityDispatchers);
        Intrinsics.f("debugInformationDelegate", debugInfoDelegate);
        Intrinsics.f("slothNetworkStatus", networkStatus);
    }
}
