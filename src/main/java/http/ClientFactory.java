/*
 * Keeps no state: each create call builds a fresh object from its arguments alone, so no two calls
 * share an instance.
 */
package http;

import android.content.Context;

import activity.result.factory.ActivityResultControllerFactory;
import app.api.MetricaReporter;
import app.review.InAppReviewLauncher;
import platform.activity.result.ExternalActivityResultController;
import splash.ClientSplashComponent;
import splashfactory.RaldeLinComponentFactoryHolder;

/**
 * Builds the in-app review launcher of each launcher activity, and the splash component of a client
 * that a host launched the app for.
 */
public final class ClientFactory implements ActivityResultControllerFactory, RaldeLinComponentFactoryHolder {

    /**
     * Wraps a new ClientSplashComponent for this context and client id in a Holder, passing the id
     * exactly as given.
     */
    @Override
    public final Holder create(Context context, String clientId) {
        return new Holder(new ClientSplashComponent(context, clientId));
    }

    /**
     * Passes the three arguments to InAppReviewLauncher in the same order they arrive, with no
     * checks.
     */
    @Override
    public final InAppReviewLauncher create(ExternalActivityResultController resultController,
            ExternalActivityResultController externalController, MetricaReporter metricaReporter) {
        return new InAppReviewLauncher(resultController, externalController, metricaReporter);
    }
}
