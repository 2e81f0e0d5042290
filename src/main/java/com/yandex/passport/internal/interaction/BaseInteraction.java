/*
 * Holds the state every interaction shares: two live-data values for progress and errors, and the
 * list of tasks it has started. Each task handed to addCallback, addTask or execute goes into the
 * same list, and cancel stops all of them at once. The list is guarded by its own lock, so tasks
 * can be added from a worker thread while cancel runs on another.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.util.MainThreadLiveData;
import com.yandex.passport.legacy.async.AsyncResult;

import java.util.ArrayList;
import java.util.List;

/**
 * One background step of a login screen: it shows its progress in loadingLiveData, its failures in
 * errorLiveData, and keeps the handles of the work it started so that cancelable stops them all.
 * The screens read the two values under several names; each name is the same object.
 */
public class BaseInteraction {
    public final MainThreadLiveData<Boolean> loadingLiveData = new MainThreadLiveData<>();
    public final MainThreadLiveData<Boolean> loading = this.loadingLiveData;
    public final MainThreadLiveData<Boolean> loadingData = this.loadingLiveData;
    public final MainThreadLiveData<Boolean> showProgressData = this.loadingLiveData;
    public final MainThreadLiveData<Boolean> showProgress = this.loadingLiveData;
    public final MainThreadLiveData<AuthError> errorLiveData = new MainThreadLiveData<>();
    public final MainThreadLiveData<AuthError> errors = this.errorLiveData;
    public final List<AsyncResult> tasks = new ArrayList<>();
    /**
     * Built from a method reference, so whoever holds this handle runs cancel against the tasks in
     * the list at that moment, not the ones present when the interaction was made.
     */
    public final AsyncResult cancelable = this::cancel;

    /** Keeps the handle of started work, so that cancelling the interaction stops it. */
    public final void addCallback(AsyncResult task) {
        synchronized (this.tasks) {
            this.tasks.add(task);
        }
    }

    public final void addTask(AsyncResult task) {
        addCallback(task);
    }

    public final void execute(AsyncResult task) {
        addCallback(task);
    }

    public final void cancel() {
        synchronized (this.tasks) {
            for (AsyncResult task : this.tasks) {
                task.cancel();
            }
            // The list is cleared only after every task is cancelled, so a second cancel does
            // nothing. Tasks added after a cancel stay in the list until the next one.
            this.tasks.clear();
        }
    }
}
