/*
 * Builds a fresh ScoreCalculator on each get call. It combines the scope's start type and listener
 * with a weight map and a string set fetched from their providers at that moment. Three numbers
 * fixed at construction complete the calculator. MetricsHolder caches the first result, so in that
 * path the map and set providers run once per holder.
 */
package metrics;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;
import metrics.score.ScoreCalculator;

public final class MetricsStateProvider
        implements Provider {

    public final MetricsScope dependencies;
    public final Provider mapProvider;
    public final Provider setProvider;
    public final long startMillis;
    public final double scale;
    public final double factor;

    public MetricsStateProvider(
            MetricsScope dependencies,
            Provider mapProvider,
            Provider setProvider,
            long startMillis,
            double scale,
            double factor) {

        this.dependencies = dependencies;
        this.mapProvider = mapProvider;
        this.setProvider = setProvider;
        this.startMillis = startMillis;
        this.scale = scale;
        this.factor = factor;
    }

    @Override
    public Object get() {
        // The map provider is called before the set provider.
        long durationMillis = startMillis;
        double delta = scale;
        double max = factor;
        MetricsScope scope = dependencies;
        Object weights = mapProvider.get();
        Object scores = setProvider.get();

        // The Map and Set casts are checked only against the raw types; their element types go
        // unchecked.
        return new ScoreCalculator(
                scope.startType,
                scope.listener,
                (Map<String, Double>) weights,
                (Set<String>) scores,
                durationMillis,
                delta,
                max
        );
    }
}
