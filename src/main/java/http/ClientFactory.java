package http;

import activity.result.factory.ActivityResultControllerFactory;
import app.api.MetricaReporter;
import app.review.InAppReviewLauncher;
import platform.activity.result.ExternalActivityResultController;

/**
 * Builds the in-app review launcher of each launcher activity.
 */
public final class ClientFactory implements ActivityResultControllerFactory {

    @Override
    public final InAppReviewLauncher create(ExternalActivityResultController resultController,
            ExternalActivityResultController externalController, MetricaReporter metricaReporter) {
        return new InAppReviewLauncher(resultController, externalController, metricaReporter);
    }
}
