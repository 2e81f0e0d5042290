/*
 * Builds a new TimeToInteractiveTracker on each get call. It wires a CallbackAdapter over this
 * scope together with the scope's tracker callbacks and two millisecond values fixed at
 * construction.
 */
package metrics;

import com.yandex.pulse.mvi.tracker.TimeToInteractiveTracker;

import app.di.CallbackAdapter;
import javax.inject.Provider;

public final class TimeToInteractiveTrackerProvider implements Provider {
    public final MetricsScope dependencies;
    public final long intervalMillis;
    public final long syncMillis;

    public TimeToInteractiveTrackerProvider(MetricsScope dependencies, long intervalMillis, long syncMillis) {
        this.dependencies = dependencies;
        this.intervalMillis = intervalMillis;
        this.syncMillis = syncMillis;
    }

    @Override
    public Object get() {
        long interval = this.intervalMillis;
        long sync = this.syncMillis;
        MetricsScope scope = this.dependencies;
        // The argument order is adapter, scope callbacks, interval, then sync; swapping the two
        // longs would still compile.
        return new TimeToInteractiveTracker(new CallbackAdapter(7, scope), scope.trackerCallbacks, interval, sync);
    }
}
