/*
 * Holds the state shared by a screen's view model: an error stream, a loading flag driven by a
 * counter, a result holder and the bound interactions. bindInteraction subscribes to each
 * interaction's errors and loading streams, so they feed errorEvent and setLoading. onCleared
 * clears the result holder and cancels every bound interaction.
 */
package com.yandex.passport.internal.ui.base;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.yandex.passport.internal.interaction.AuthInteraction;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.util.MainThreadLiveData;
import com.yandex.passport.internal.ui.util.ValueLiveData;
import com.yandex.passport.legacy.async.AsyncResult;
import com.yandex.passport.legacy.async.PendingMapHolder;

import async.ResultHolder;

import checks.NullChecks;

import java.util.ArrayList;
import java.util.Iterator;

public class BaseViewModel extends ViewModel {
    public final ValueLiveData<AuthError> errorEvent = new ValueLiveData<>();
    public final MainThreadLiveData<Boolean> isLoading;
    public final MainThreadLiveData<Boolean> showProgressData;
    /**
     * Counts setLoading(true) calls not yet matched by setLoading(false); it never goes below
     * zero.
     */
    public int loadingCount;
    public final ResultHolder resultHolder;
    public final PendingMapHolder actionQueue;
    public final ArrayList interactions;

    public BaseViewModel() {
        Boolean initial = Boolean.FALSE;
        MainThreadLiveData<Boolean> loading = new MainThreadLiveData<>();
        loading.setValue(initial);
        this.isLoading = loading;
        // Both fields refer to one LiveData that starts at false, so each posted value is seen
        // through either name.
        this.showProgressData = loading;
        this.resultHolder = new ResultHolder(1);
        this.actionQueue = new PendingMapHolder();
        this.interactions = new ArrayList();
    }

    @Override
    public final void onCleared() {
        this.resultHolder.clear();
        Iterator iterator = this.interactions.iterator();
        while (iterator.hasNext()) {
            ((AuthInteraction) iterator.next()).cancelable.cancel();
        }
    }

    public final void addResultListener(AsyncResult listener) {
        this.resultHolder.listeners.add(listener);
    }

    public final void postError(AuthError error) {
        NullChecks.parameterNotNull("error", error);
        this.errorEvent.postValue(error);
    }

    // Counts overlapping loading requests; reports loading while the count is positive.
    public final void setLoading(boolean loading) {
        boolean busy = true;
        if (loading) {
            this.loadingCount++;
        } else {
            // A false call at zero is ignored, so an extra stop cannot push the count negative and
            // hide a later start.
            int count = this.loadingCount;
            if (count > 0) {
                count--;
                this.loadingCount = count;
            }
        }
        // Example: true, true, false leaves the count at 1 and posts true; a second false brings
        // it to 0 and posts false.
        Boolean value = this.loadingCount <= 0 ? false : busy;
        this.isLoading.postValue(value);
    }

    public void restoreState(Bundle bundle) {
    }

    public void saveState(Bundle bundle) {
        NullChecks.parameterNotNull("outState", bundle);
    }

    public final void bindInteraction(AuthInteraction interaction) {
        this.interactions.add(interaction);
        // Kind 0 casts the owner to BaseViewModel and sets each emitted AuthError into errorEvent.
        DispatchingObserver errorObserver = new DispatchingObserver(0, this);
        interaction.errors.observeForever(errorObserver);
        // Kind 0 passes each Boolean to setLoading, so the loading states of all bound
        // interactions add up in one counter.
        ViewStateObserver loadingObserver = new ViewStateObserver(0, this);
        interaction.loading.observeForever(loadingObserver);
    }
}
