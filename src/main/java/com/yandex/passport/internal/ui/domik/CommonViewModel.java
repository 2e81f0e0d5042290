/*
 * Holds two observable events that share the activity's view model lifetime: the next screen to
 * show and the final result. Routers post to them and the host activity observes them.
 */
package com.yandex.passport.internal.ui.domik;

import androidx.lifecycle.ViewModel;

import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.base.NavigationEntry;
import com.yandex.passport.internal.ui.util.ValueLiveData;

/**
 * The wizard's activity-wide state: the routers post the next screen and the final result here,
 * and the host activity shows the one and returns the other.
 */
public final class CommonViewModel extends ViewModel {
    /**
     * Each value carries a factory that builds the fragment only when the host consumes the entry.
     */
    public final ValueLiveData<NavigationEntry> showFragmentEvent = new ValueLiveData<>();
    /**
     * The final result of the wizard, which the host returns.
     */
    public final ValueLiveData<ZentavioResult> resultEvent = new ValueLiveData<>();
    /**
     * The error that the error screen shows; set just before the router opens it.
     */
    public AuthError eventError;
}
