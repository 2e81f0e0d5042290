/*
 * Keeps one MetricsScope per MetricsSource, together with the shared MetricsDependencies that each
 * scope is built with. getOrCreateHolder looks the source up in a HashMap and creates and stores a
 * scope only when the key is absent. Repeated calls with an equal source therefore return the same
 * scope. Key matching follows the source's equals and hashCode.
 */
package metrics;


import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Provider;
import metrics.score.ScorePoint;

public final class MetricsRegistry {
   public final MetricsDependencies reporter;
   /**
    * Raw map from MetricsSource to MetricsScope; the code here only adds entries, through
    * getOrCreateHolder.
    */
   public final HashMap holders;

   public MetricsRegistry(MetricsDependencies dependencies) {
      this.reporter = dependencies;
      holders = new HashMap();
   }

   /**
    * For example, the first call with source A stores a new scope and a second call with A returns
    * that same object. HashMap also accepts a null key, which gets its own single scope.
    */
   public final MetricsScope getOrCreateHolder(MetricsSource metricaReporter) {
      if (!holders.containsKey(metricaReporter)) {
         holders.put(metricaReporter, new MetricsScope(metricaReporter, reporter));
      }

      return (MetricsScope) holders.get(metricaReporter);
   }

   /**
    * Immutable bundle handed unchanged to every MetricsScope this registry creates, so all scopes
    * share the same reporter, executor, timing values and providers.
    */
   public static final class MetricsDependencies {

      public final MetricsReporter reporter;
      public final DurationMillis clock;
      public final long startMillis;
      public final long endMillis;
      public final Provider<List<ScorePoint>> firstPointsProvider;
      public final Provider<List<ScorePoint>> secondPointsProvider;
      public final Provider<List<ScorePoint>> thirdPointsProvider;
      public final Provider<List<ScorePoint>> fourthPointsProvider;
      public final Provider<List<ScorePoint>> fifthPointsProvider;
      public final Provider<Map<String, Double>> mapProvider;
      public final Provider<Set<String>> setProvider;
      public final long timeoutMillis;
      public final long retryMillis;
      public final double scale;
      public final double factor;
      public final Executor executor;

      /**
       * The provider parameters are raw types assigned to generic fields without checks, so each
       * one must really supply the list, map or set type its field declares.
       */
      public MetricsDependencies(
         MetricsReporter reporter,
         DurationMillis clock,
         long startMillis,
         long endMillis,
         Provider firstPointsProvider,
         Provider secondPointsProvider,
         Provider thirdPointsProvider,
         Provider fourthPointsProvider,
         Provider fifthPointsProvider,
         Provider mapProvider,
         Provider setProvider,
         long timeoutMillis,
         long retryMillis,
         double scale,
         double factor,
         Executor executor) {
            super();
            this.reporter = reporter;
            this.clock = clock;
            this.startMillis = startMillis;
            this.endMillis = endMillis;
            this.firstPointsProvider = firstPointsProvider;
            this.secondPointsProvider = secondPointsProvider;
            this.thirdPointsProvider = thirdPointsProvider;
            this.fourthPointsProvider = fourthPointsProvider;
            this.fifthPointsProvider = fifthPointsProvider;
            this.mapProvider = mapProvider;
            this.setProvider = setProvider;
            this.timeoutMillis = timeoutMillis;
            this.retryMillis = retryMillis;
            this.scale = scale;
            this.factor = factor;
            this.executor = executor;
         }
   }
}
