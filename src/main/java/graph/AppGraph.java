/*
 * Holds two values, fixed at construction, in final fields that the application reads afterwards.
 */
package graph;

import platform.activity.result.ExternalActivityResultController;

/**
 * The app-wide values that the application registers once at start: the controller that carries
 * activity results to the account flows and the user agent of the app's own requests.
 */
public final class AppGraph {
    public final ExternalActivityResultController resultController;
    /**
     * Stores the userAgent string passed to the constructor.
     */
    public final String metricaConfig;

    public AppGraph(ExternalActivityResultController resultController, String userAgent) {
        this.resultController = resultController;
        this.metricaConfig = userAgent;
    }
}
