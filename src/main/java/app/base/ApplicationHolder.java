/*
 * Adapts BaseApplication.createWorkers to a five-argument Kotlin function, passing the arguments
 * through in the same order and returning its list.
 */
package app.base;

import java.util.List;

import app.api.MetricaReporter;
import app.work.WorkEnqueuer;

import net.NetworkComponent;

import work.Worker;

/**
 * Hands the app graph the application's createWorkers, for the workers of one push.
 */
public final class ApplicationHolder implements kotlin.jvm.functions.Function5<String, String, WorkEnqueuer, NetworkComponent, MetricaReporter, List<Worker>> {
    public final BaseApplication application;

    public ApplicationHolder(BaseApplication application) {
        this.application = application;
    }

    @Override
    public final List<Worker> invoke(String url, String uid, WorkEnqueuer workerDelegate, NetworkComponent networkComponent, MetricaReporter metricaDelegate) {
        return application.createWorkers(url, uid, workerDelegate, networkComponent, metricaDelegate);
    }
}
