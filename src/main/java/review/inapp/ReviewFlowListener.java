/*
 * Handles the completion of an in-app review request and, on success, starts the review flow. A
 * failed request is logged as an event plus an error carrying the task's exception. A successful
 * one yields a ReviewInfo that is either completed at once or shown through
 * PlayCoreDialogWrapperActivity. In both cases a ChildCreator listener is attached to the
 * resulting task.
 */
package review.inapp;

import android.app.Activity;
import android.content.Intent;

import app.api.MetricaReporter;

import callbacks.ChildCreator;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewInfos;

import ii.Intrinsics;

import t9.c_2;
import t9.d_2;

import w9.e_2;
import w9.g_2;
import w9.l_2;
import w9.o_2;
import w9.p;

public final class ReviewFlowListener implements w9.a_2 {
    public final Activity activity;
    public final d_2 manager;
    public final InAppReviewMetrics reviewMetrics;

    public ReviewFlowListener(InAppReviewMetrics inAppReviewMetrics, d_2 reviewManager, Activity activity) {
        this.reviewMetrics = inAppReviewMetrics;
        this.manager = reviewManager;
        this.activity = activity;
    }

    @Override
    public final void b(p requestReviewFlowTask) {
        p reviewTask;
        InAppReviewMetrics inAppReviewMetrics = this.reviewMetrics;
        Intrinsics.f("this$0", inAppReviewMetrics);
        d_2 reviewManager = this.manager;
        Intrinsics.f("$manager", reviewManager);
        Activity activity = this.activity;
        Intrinsics.f("$activity", activity);
        Intrinsics.f("requestReviewFlowTask", requestReviewFlowTask);
        // On failure, the exception is read while holding the lock on requestReviewFlowTask.a; an
        // event and an error are then reported and no review starts.
        if (!requestReviewFlowTask.b()) {
            MetricaReporter metricaReporter = inAppReviewMetrics.metricaDelegate;
            metricaReporter.reportEvent("InAppReview.RequestError", null);
            Exception exception;
            synchronized (requestReviewFlowTask.a) {
                exception = requestReviewFlowTask.e;
            }
            metricaReporter.reportError("GooglePlayInAppReviewInteractor", "fireInAppReview: failed", exception);
            return;
        }
        ReviewInfo reviewInfo = (ReviewInfo) requestReviewFlowTask.a();
        // When ReviewInfos.b returns true, no dialog is shown. A new task is marked complete right
        // away with a null result, and completing it a second time would throw
        // IllegalStateException.
        if (ReviewInfos.b(reviewInfo)) {
            reviewTask = new p();
            synchronized (reviewTask.a) {
                if (!reviewTask.c) {
                    reviewTask.c = true;
                    reviewTask.d = null;
                } else {
                    throw new IllegalStateException("Task is already complete");
                }
            }
            reviewTask.b.b(reviewTask);
        } else {
            // Otherwise the wrapper activity gets the ReviewInfo's confirmation intent, the
            // activity's current system UI visibility flags and a result receiver tied to a fresh
            // task source. The task used afterwards is the one held by that source.
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", ReviewInfos.a(reviewInfo));
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
            l_2 taskSource = new l_2();
            intent.putExtra("result_receiver", new c_2(reviewManager.b, taskSource));
            activity.startActivity(intent);
            reviewTask = taskSource.a;
        }
        // Both branches meet here: a ChildCreator built with the metrics object is registered on
        // the task through a g_2 registration, and then reviewTask.c() is called.
        ChildCreator listener = new ChildCreator(2, inAppReviewMetrics);
        reviewTask.getClass();
        o_2 executor = e_2.a;
        g_2 registration = new g_2<>(executor, listener);
        reviewTask.b.a(registration);
        reviewTask.c();
    }
}
