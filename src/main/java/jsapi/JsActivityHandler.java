/*
 * Holds the host activity and a reporter, both final and set once, so the activity is kept for as
 * long as this object lives.
 */
package jsapi;

import android.app.Activity;

import app.api.MetricaReporter;

/**
 * The activity that hosts the page, for the page's calls that act on it.
 */
public final class JsActivityHandler {
    public final Activity activity;
    public final MetricaReporter metrica;

    public JsActivityHandler(Activity activity, MetricaReporter metrica) {
        this.activity = activity;
        this.metrica = metrica;
    }
}
