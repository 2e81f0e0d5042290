/*
 * register holds LOCK while it makes the single registry on the first call, looks up the
 * histogram's name hash, and stores the histogram only if that hash is absent. The first histogram
 * registered under a hash wins, and a later one is not stored. Callers must therefore keep the
 * returned instance rather than the one they passed in.
 */
package app.histogram;

import app.collection.KeyedMap;

import java.util.Comparator;

/**
 * Every histogram of the process by name hash; made once, on first use.
 */
public final class HistogramRegistry {
    public static final Object LOCK = new Object();
    public static final Comparator<Histogram> COMPARATOR = (a, b) -> a.name.compareTo(b.name);
    public static HistogramRegistry instance;

    public final KeyedMap<Histogram> histograms = new KeyedMap<>();

    public HistogramRegistry() {
        // Each new registry replaces the static instance.
        instance = this;
    }

    /**
     * The histogram already registered under this name, or the one given.
     */
    public static Histogram register(Histogram histogram) {
        synchronized (LOCK) {
            if (instance == null) {
                new HistogramRegistry();
            }
            Histogram registered = instance.histograms.get(histogram.nameHash(), null);
            if (registered != null) {
                return registered;
            }
            instance.histograms.put(histogram.nameHash(), histogram);
            return histogram;
        }
    }
}
