/*
 * A pass-through: the callback given at construction receives every key metric.
 */
package tracking;

/**
 * A scope's key-metric sink: each key metric with its score goes on to the callback, which reports
 * it and feeds it into the scope's total score.
 */
public final class MetricsCore {
    public final Callback callback;

    public interface Callback {
        void onKeyMetric(String name, long valueMillis, double score, String tag);
    }

    public MetricsCore(Callback callback) {
        this.callback = callback;
    }

    /**
     * The call reaches the callback synchronously, on the caller's thread, with its arguments
     * unchanged and nothing buffered.
     */
    public void reportKeyMetric(String name, long valueMillis, double score, String tag) {
        callback.onKeyMetric(name, valueMillis, score, tag);
    }
}
