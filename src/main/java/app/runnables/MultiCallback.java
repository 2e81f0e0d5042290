package app.runnables;

import android.content.Context;

import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.router.GlobalRouterActivity;
import com.yandex.passport.legacy.async.ThrowingFunction;

import inputdelay.ConfigHolder;
import metrics.MetricsScope;
import metrics.ReportKeyMetricTask;
import tracking.MetricsCore;

/**
 * One object serving several callback interfaces; kind picks the behaviour where a method has more
 * than one, and target's type must match. Kind 7 is a metrics scope's key-metric callback (the
 * social-login cases are in SocialCallback, the event store's and histogram report's in
 * HistogramCallback).
 */
public final class MultiCallback implements ThrowingFunction, MetricsCore.Callback, ConfigHolder.Callback {
    public final int kind;
    public final Object target;

    public MultiCallback(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 3:
                LoginProperties loginProperties = (LoginProperties) this.target;
                Context context = (Context) obj;
                int i = GlobalRouterActivity.index;
                // The true flag and two nulls are passed unchanged to the login intent factory.
                return GlobalRouterActivity.RouterIntents.createLoginIntent(context, loginProperties, true, null, null);
            default:
                throw new IllegalStateException("No function for kind " + kind);
        }
    }

    /**
     * Reports the key metric on the scope's main-thread handler, where its score joins the total.
     */
    @Override
    public final void onKeyMetric(String name, long valueMillis, double score, String tag) {
        MetricsScope scope = (MetricsScope) this.target;
        scope.tracker.handler.post(new ReportKeyMetricTask(score, valueMillis, scope, name, tag));
    }
}
