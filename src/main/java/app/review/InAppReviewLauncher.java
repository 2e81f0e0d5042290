/*
 * Starts an in-app review request for an Activity, with metrics sent through the given reporter.
 * The constructor keeps only an InAppReviewMetrics built from that reporter. requestReview runs a
 * device check on the base context, builds a review manager on the application context and obtains
 * a promise for the review request. It then attaches a ReviewFlowListener that receives the
 * metrics, the manager and the activity.
 */
package app.review;

import android.app.Activity;
import android.content.Context;

import app.api.ActivityPaymentStarter;
import app.api.MetricaReporter;

import e7.d_2;

import ii.l_2;

import platform.activity.result.ExternalActivityResultController;

import r9.c_2;
import r9.h_2;
import r9.o_2;

import review.inapp.InAppReviewMetrics;
import review.inapp.ReviewFlowListener;

import uh.u_2;

import w9.g_2;
import w9.p;

public final class InAppReviewLauncher implements ActivityPaymentStarter {
    public final InAppReviewMetrics inAppReview;

    public InAppReviewLauncher(ExternalActivityResultController activityStarter, ExternalActivityResultController activityResultDispatcher, MetricaReporter metricaDelegate) {
        l_2.f("activityStarter", activityStarter);
        l_2.f("activityResultDispatcher", activityResultDispatcher);
        l_2.f("metricaDelegate", metricaDelegate);
        this.inAppReview = new InAppReviewMetrics(metricaDelegate);
    }

    @Override // app.api.ActivityPaymentStarter
    public final kotlin.Unit requestReview(Activity activityContext) {
        Context baseContext = activityContext.getBaseContext();
        l_2.e("activity.baseContext", baseContext);
        // The review flow is only requested when Google Play services are available
        if (d_2.d.c(baseContext) == 0) {
            InAppReviewMetrics metrics = this.inAppReview;
            Context context = activityContext.getApplicationContext();
            // Falls back to the activity itself when there is no application context, so the
            // manager always gets a non-null context.
            if (context == null) context = activityContext;

            t9.d_2 reviewManager = new t9.d_2(new t9.f_2(context));
            Object[] logArgs = new Object[] { reviewManager.a.b };
            t9.f_2 manager = reviewManager.a;
            v5.b_2 logger = t9.f_2.c;
            logger.d("requestInAppReview (%s)", logArgs);
            o_2<c_2> api = manager.a;
            p promise;
            // With no API handle, the request fails at once. The promise is completed here with a
            // ReviewException instead of going to the manager.
            if (api == null) {
                logger.b("Play Store app is either not installed or not the official version");
                com.google.android.play.core.review.ReviewException errorCode = new com.google.android.play.core.review.ReviewException(-1);
                promise = new p<>();
                // Completion happens while holding the promise's lock, and a second completion
                // throws IllegalStateException.
                synchronized (promise.a) {
                    if (promise.c) {
                        throw new IllegalStateException("Task is already complete");
                    }
                    promise.c = true;
                    promise.e = errorCode;
                }
                promise.b.b(promise);
            } else {
                w9.l_2 completion = new w9.l_2<>();
                // Otherwise, the request goes to the API with a completion source, and that
                // source's promise is used below.
                api.b(new h_2(manager, completion, completion, 1), completion);
                promise = completion.a;
            }
            ReviewFlowListener listener = new ReviewFlowListener(metrics, reviewManager, activityContext);
            w9.o_2 executor = w9.e_2.a;
            g_2 onComplete = new g_2<>(executor, listener);
            // Both branches leave a promise here, so the same listener is attached whether the
            // request failed early or is still pending.
            promise.b.a(onComplete);
            promise.c();
        }
        // Returns Unit in every case, including when the device check fails and nothing is
        // requested.
        return u_2.a;
    }
}
