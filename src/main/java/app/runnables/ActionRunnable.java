/*
 * Runs one of several actions chosen by kind on a target whose type that case casts it to:
 * reporting and closing a social-browser screen as cancelled, invoking a Kotlin zero-argument
 * function, or running a background task and notifying its handler. A target of the wrong type
 * makes run throw ClassCastException.
 */
package app.runnables;

import android.os.Binder;
import android.os.Handler;

import checks.NullChecks;

import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.SocialBrowserReporter;
import com.yandex.passport.internal.ui.browser.SocialBrowserActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;

import worker.BackgroundTask;

import java.util.Collections;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((EmptyCallback) this.target).getClass();
                Collections.emptyList();
                throw null;
            case 1:
                SocialBrowserActivity socialBrowserActivity = (SocialBrowserActivity) this.target;
                SocialBrowserReporter reporter = socialBrowserActivity.reporter;
                reporter.getClass();
                // The cancel event is reported before the activity finishes and is tagged with its
                // task id as a string, so task 42 gives the pair ("task_id", "42").
                AnalyticsEvent.SocialBrowserEvent event = AnalyticsEvent.SocialBrowserEvent.CANCELED;
                Pair[] updates = new Pair[1];
                String taskId = String.valueOf(socialBrowserActivity.getTaskId());
                updates[0] = new Pair<>("task_id", taskId);
                reporter.report(event, updates);
                // Result code 0 is Activity.RESULT_CANCELED, so whoever started this screen
                // receives a cancel.
                socialBrowserActivity.setResult(0);
                socialBrowserActivity.finish();
                return;
            case 2:
                Function0 block = (Function0) this.target;
                NullChecks.checkParameter("$block", block);
                block.invoke();
                return;
            default:
                BackgroundTask task = (BackgroundTask) this.target;
                Handler handler = task.handler;
                // Cancellation is checked once, before work starts, so a task cancelled while
                // execute runs still completes and still notifies its handler.
                if (!task.cancelled.get()) {
                    try {
                        android.os.Process.setThreadPriority(10);
                        task.execute();
                        Binder.flushPendingCommands();
                        return;
                    } finally {
                        // Placed in finally so message 0 reaches the handler even when execute
                        // throws.
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    return;
                }
        }
    }
}
