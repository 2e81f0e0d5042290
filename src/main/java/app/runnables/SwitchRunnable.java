package app.runnables;

import android.view.View;
import android.view.ViewGroup;

import animation.AnimationTask;
import animation.ResultListener;
import animation.TaskResult;

import checks.NullChecks;

import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.ui.base.BaseFragment;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierFragment;
import com.yandex.passport.legacy.UiUtil;

import constants.DefaultValues;

import hosts.FragmentHost;

import logging.Logger;

import observers.ObserverEvent;
import observers.ObserverGroup;

import screens.HostedFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Runs one of several unrelated actions picked by kind; target must be of the type the chosen case
 * casts it to, or run throws ClassCastException.
 */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SwitchRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // This case always ends by throwing NullPointerException from throw null, so it never
            // completes normally.
            case 0:
                ((EmptyCallback) this.target).getClass();
                Collections.emptyList();
                throw null;
            case 1:
                AnimationTask task = (AnimationTask) this.target;
                TaskResult taskResult = task.result;
                if (taskResult != null) {
                    Object value = taskResult.value;
                    if (value != null) {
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
            case 3:
                ViewGroup viewGroup = (ViewGroup) this.target;
                SocialConfiguration socialConfiguration = IdentifierFragment.defaultSocialConfiguration;
                NullChecks.checkParameter("$rootView", viewGroup);
                // Only acts when a fourth child exists; index 3 is read directly, so fewer
                // children means no accessibility focus is moved.
                if (viewGroup.getChildCount() > 3) {
                    View childAt = viewGroup.getChildAt(3);
                    if (childAt != null) {
                        // Action 64 requests accessibility focus and event 32768 announces that
                        // focus was gained, so screen readers land on that child.
                        childAt.performAccessibilityAction(64, null);
                    }
                    if (childAt != null) {
                        childAt.sendAccessibilityEvent(32768);
                        return;
                    }
                    return;
                }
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
                Iterator it3 = group.observers.iterator();
                while (it3.hasNext()) {
                    ((ObserverGroup.Observer) it3.next()).onEvent(new ObserverEvent(DefaultValues.PRIMARY, DefaultValues.SECONDARY));
                }
                group.scheduler.schedule(group.task);
                return;
        }
    }
}
