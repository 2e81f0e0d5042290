/*
 * A task completion listener that casts its target to InAppReviewMetrics and reports one review
 * event through the metrics delegate.
 */
package callbacks;

import review.inapp.InAppReviewMetrics;

import w9.a_2;
import w9.p;

/**
 * Completion listener of the review dialog task: reports to the review metrics whether the dialog
 * flow finished.
 */
public final class ChildCreator implements a_2 {
    public final int kind;
    public final Object target;

    public ChildCreator(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // w9.a_2
    public final void b(p task) {
        InAppReviewMetrics metrics = (InAppReviewMetrics) this.target;
        // When task.b() is true the event is InAppReview.Done, otherwise InAppReview.LaunchError.
        // No event parameters are sent.
        metrics.metricaDelegate.reportEvent(task.b() ? "InAppReview.Done" : "InAppReview.LaunchError", null);
    }
}
