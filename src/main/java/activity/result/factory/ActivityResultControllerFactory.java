/*
 * Declares a factory that builds an InAppReviewLauncher from two ExternalActivityResultController
 * instances and a MetricaReporter.
 */
package activity.result.factory;

import platform.activity.result.ExternalActivityResultController;

import app.api.MetricaReporter;

import app.review.InAppReviewLauncher;

public interface ActivityResultControllerFactory {
    InAppReviewLauncher create(ExternalActivityResultController resultController, ExternalActivityResultController externalController, MetricaReporter metricaReporter);
}
