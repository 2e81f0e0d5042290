/*
 * Holds the Context and MetricaReporter it was given; both are final public fields set once at
 * construction.
 */
package app.jsbridge;

import android.content.Context;

import app.api.MetricaReporter;

/**
 * Shares the page's content through the system chooser and reports what fails.
 */
public final class SharingHelper {
    public final Context context;
    public final MetricaReporter logger;

    public SharingHelper(Context context, MetricaReporter logger) {
        this.context = context;
        this.logger = logger;
    }
}
