/*
 * Runs one action chosen by the kind fixed at construction, casting target to whatever that kind
 * expects. Kind 1 delivers an AnimationTask's finished result to its success or failure listeners
 * while holding the task's lock. Kind 2 passes a View to UiUtil.updateView. Kind 4 calls
 * notifyHost on the FragmentHost returned by the fragment's d0(). Every other kind, 0 and 3
 * included, treats the target as an ObserverGroup. A target of the wrong type for its kind throws
 * ClassCastException only when run() is called, not at construction.
 */
package app.runnables;

import android.view.View;

import animation.AnimationTask;
import animation.ResultListener;
import animation.TaskResult;

import checks.NullChecks;

import com.yandex.passport.internal.ui.base.BaseFragment;
import com.yandex.passport.legacy.UiUtil;

import constants.DefaultValues;

import hosts.FragmentHost;

import logging.Logger;

import observers.ObserverEvent;
import observers.ObserverGroup;

import screens.HostedFragment;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The kinds of the merged SwitchRunnable that wait for unwritten classes, moved out: the animation
 * result delivery, the view update, the hosted fragment's host notice and the observer group.
 */
public final class SwitchRunnableBranches implements Runnable {
    /**
     * Selects the branch in run(). Both fields are final, so an instance always repeats the same
     * action each time it is posted.
     */
    public final int kind;
    /**
     * Cast in run() to AnimationTask, View, HostedFragment or ObserverGroup, depending on kind.
     */
    public final Object target;

    public SwitchRunnableBranches(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 1:
                AnimationTask task = (AnimationTask) this.target;
                TaskResult taskResult = task.result;
                if (taskResult != null) {
                    Object value = taskResult.value;
                    if (value != null) {
                        // The listeners are called inside this synchronized block, so each one
                        // runs while the task's monitor is held, and a listener that blocks keeps
                        // the task locked.
                        synchronized (task) {
                            // Listeners are copied before iterating so a listener that adds or
                            // removes listeners during onResult does not break the loop.
                            Iterator it = new ArrayList(task.successListeners).iterator();
                            while (it.hasNext()) {
                                ((ResultListener) it.next()).onResult(value);
                            }
                        }
                        return;
                    }
                    // A result with a null value is treated as a failure and its exception is
                    // handed to failure listeners.
                    Throwable exception = taskResult.exception;
                    // The failure path takes the same monitor as the success path, so the two
                    // deliveries for one task never interleave.
                    synchronized (task) {
                        ArrayList arrayList = new ArrayList(task.failureListeners);
                        // With no failure listeners the error is only logged, never rethrown.
                        if (!arrayList.isEmpty()) {
                            Iterator it2 = arrayList.iterator();
                            while (it2.hasNext()) {
                                ((ResultListener) it2.next()).onResult(exception);
                            }
                        } else {
                            Logger.warning("Lottie encountered an error but no failure listener was added:", exception);
                        }
                    }
                    return;
                }
                // With no result yet, nothing is delivered.
                return;
            case 2:
                View view = (View) this.target;
                int index = BaseFragment.index;
                UiUtil.updateView(view);
                return;
            case 4:
                HostedFragment fragment = (HostedFragment) this.target;
                int i = HostedFragment.index;
                NullChecks.checkParameter("this$0", fragment);
                ((FragmentHost) fragment.d0()).notifyHost();
                return;
            default:
                // Any kind other than 0 to 4 lands here; each observer gets a fresh event, and the
                // task is scheduled once after all observers have been notified.
                ObserverGroup group = (ObserverGroup) this.target;
                // Unlike the animation listeners, the observer list is iterated directly rather
                // than copied.
                Iterator it3 = group.observers.iterator();
                while (it3.hasNext()) {
                    ((ObserverGroup.Observer) it3.next()).onEvent(new ObserverEvent(DefaultValues.PRIMARY, DefaultValues.SECONDARY));
                }
                group.scheduler.schedule(group.task);
                return;
        }
    }
}
